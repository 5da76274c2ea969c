/*
 * Converts the unregisterDevice mutation's response data between JSON and Kotlin. Its single
 * top-level field is a plain Boolean read and written by BooleanAdapter, with no nested object and
 * so no obj() wrapping.
 */
package app.family.api

import app.graphql.operations.UnregisterDeviceMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UnregisterDeviceAdapter : Adapter<UnregisterDeviceMutation.Data> {
  private val responseNames: List<String> = listOf(
    "unregisterDevice"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnregisterDeviceMutation.Data {
    var _unregisterDevice: Boolean? = null
    while(true) {
      when (reader.selectName(responseNames)) {
        0 -> _unregisterDevice = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val unregisterDevice = _unregisterDevice
    // A JSON false is still a value and passes this check. Only a key that was never matched
    // leaves the field null and makes missingField throw.
    if (unregisterDevice == null) {
      missingField(reader, "unregisterDevice")
    }
    return UnregisterDeviceMutation.Data(unregisterDevice)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnregisterDeviceMutation.Data
  ) {
    writer.name("unregisterDevice")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.unregisterDevice)
  }
}
