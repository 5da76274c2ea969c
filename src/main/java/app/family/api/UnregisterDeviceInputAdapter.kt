package app.family.api

import app.graphql.operations.UnregisterDeviceMutation

object UnregisterDeviceInputAdapter {
  public fun write(
    writer: v4.h_2,
    value: UnregisterDeviceMutation,
    customScalarAdapters: r4.k_2,
    withDefaults: Boolean
  ) {
    // Only firebaseToken is sent, written through the same adapter as the string ids.
    writer.G0("firebaseToken")
    r4.b_2.a.a(writer, customScalarAdapters, value.firebaseToken)
  }
}
