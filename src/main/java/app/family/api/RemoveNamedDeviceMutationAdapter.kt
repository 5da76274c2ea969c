/*
 * Converts the remove-named-device mutation result, one Boolean named "removeNamedDevice", between
 * JSON and RemoveNamedDeviceMutation.Data. Keys are matched against RESPONSE_NAMES until
 * selectName reports no listed name, and the value must be present before Data is built. Writing
 * emits the same single pair without opening an object.
 */
package app.family.api

import app.graphql.operations.RemoveNamedDeviceMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RemoveNamedDeviceMutationAdapter : Adapter<RemoveNamedDeviceMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeNamedDevice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveNamedDeviceMutation.Data {
        var removeNamedDevice: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> removeNamedDevice = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so a response that lacks the key never yields Data, while false is
        // a normal value here.
        if (removeNamedDevice == null) {
            missingField(reader, "removeNamedDevice")
        }
        return RemoveNamedDeviceMutation.Data(
            removeNamedDevice = removeNamedDevice
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveNamedDeviceMutation.Data) {
        writer.name("removeNamedDevice")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.removeNamedDevice)
    }
}
