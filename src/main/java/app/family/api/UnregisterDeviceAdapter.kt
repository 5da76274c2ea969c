package app.family.api

import app.graphql.operations.UnregisterDeviceMutation

object UnregisterDeviceAdapter : r4.a_2<UnregisterDeviceMutation.Data> {
  private val responseNames: List<String> = listOf(
    "unregisterDevice"
  )

  override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2):
      UnregisterDeviceMutation.Data {
    // false is a valid result here. Only a field never read leaves this null.
    var _unregisterDevice: Boolean? = null
    while(true) {
      when (reader.M1(responseNames)) {
        // The Boolean cast throws on a null read, so the check below only catches a missing field.
        0 -> _unregisterDevice = r4.b_2.f.b(reader, customScalarAdapters) as Boolean
        else -> break
      }
    }
    val unregisterDevice = _unregisterDevice
    if (unregisterDevice == null) {
      r4.f_2.a(reader, "unregisterDevice")
    }
    return UnregisterDeviceMutation.Data(unregisterDevice)
  }

  override fun a(
    writer: v4.h_2,
    customScalarAdapters: r4.k_2,
    value: UnregisterDeviceMutation.Data
  ) {
    writer.G0("unregisterDevice")
    r4.b_2.f.a(writer, customScalarAdapters, value.unregisterDevice)
  }
}
