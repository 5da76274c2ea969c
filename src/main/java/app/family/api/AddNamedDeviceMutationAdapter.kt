/*
 * Converts the addNamedDevice mutation result between JSON and
 * AddNamedDeviceMutation.AddNamedDeviceData using two levels of adapter. The outer object handles
 * the single top-level field and passes its value to the private payload adapter, which handles
 * only the id string. Nested payloads go through obj(), which opens and closes their braces. Both
 * toJson methods write bare name/value pairs, so the caller must already have begun the enclosing
 * object. Parsing fails through missingField whenever a required field is absent.
 */
package app.family.api

import app.graphql.operations.AddNamedDeviceMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AddNamedDeviceMutationAdapter : Adapter<AddNamedDeviceMutation.AddNamedDeviceData> {

    private object AddNamedDeviceDataAdapter : Adapter<AddNamedDeviceMutation.AddNamedDeviceData.AddNamedDevicePayload> {

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddNamedDeviceMutation.AddNamedDeviceData.AddNamedDevicePayload) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddNamedDeviceMutation.AddNamedDeviceData.AddNamedDevicePayload {
            var idTmp: String? = null
            var __id: Int
            while (true) {
                // selectName yields the index of the next name found in RESPONSE_NAMES. Only 0,
                // meaning id, is handled, and anything else ends the loop. If id appears twice,
                // the later value overwrites the earlier one.
                __id = reader.selectName(RESPONSE_NAMES)
                when (__id) {
                    0 -> idTmp = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AddNamedDeviceMutation.AddNamedDeviceData.AddNamedDevicePayload(
              id = idTmp ?: missingField(reader, "id")
            )
        }

        private val RESPONSE_NAMES = listOf(
          "id"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddNamedDeviceMutation.AddNamedDeviceData) {
      writer.name("addNamedDevice")
      AddNamedDeviceDataAdapter.obj().toJson(writer, customScalarAdapters, value.addNamedDevice)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddNamedDeviceMutation.AddNamedDeviceData {
        var addNamedDeviceTmp: AddNamedDeviceMutation.AddNamedDeviceData.AddNamedDevicePayload? = null
        var __addNamedDevice: Int
        while (true) {
            __addNamedDevice = reader.selectName(RESPONSE_NAMES)
            when (__addNamedDevice) {
                // Branch index 0 matches the position of addNamedDevice in RESPONSE_NAMES, so the
                // list and these branches must be changed together.
                0 -> addNamedDeviceTmp = AddNamedDeviceDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AddNamedDeviceMutation.AddNamedDeviceData(
          addNamedDevice = addNamedDeviceTmp ?: missingField(reader, "addNamedDevice")
        )
    }

    private val RESPONSE_NAMES = listOf(
      "addNamedDevice"
    )
}
