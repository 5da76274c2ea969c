/*
 * Converts UpdateNamedDeviceWithSettingsMutation.Data, which carries two top-level results,
 * between JSON and objects. Each result has its own private adapter that handles a single id
 * string. The outer adapter routes each key to the matching adapter through obj(), which manages
 * the nested braces. Reading gathers both payloads into nullable temporaries in one selectName
 * loop, in whatever order they arrive, and builds the data only after the loop ends. Both keys are
 * required, and writing always emits updateNamedDevice before updateNamedDeviceSettings.
 */
package app.family.api

import app.graphql.operations.UpdateNamedDeviceWithSettingsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdateNamedDeviceMutationAdapter : Adapter<UpdateNamedDeviceWithSettingsMutation.Data> {

    private object UpdateNamedDeviceDataAdapter : Adapter<UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDevice> {

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDevice) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDevice {
            var idTmp: String? = null
            var __id: Int
            while (true) {
                // As in the outer loop, 0 means id and anything else stops reading this payload.
                __id = reader.selectName(RESPONSE_NAMES)
                when (__id) {
                    0 -> idTmp = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDevice(
              id = idTmp ?: missingField(reader, "id")
            )
        }

        private val RESPONSE_NAMES = listOf(
          "id"
        )
    }

    /**
     * Has the same shape as the device payload adapter but is bound to the settings payload type,
     * so each field decodes into its own class.
     */
    private object UpdateNamedDeviceSettingsDataAdapter : Adapter<UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDeviceSettings> {

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDeviceSettings) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDeviceSettings {
            var idTmp: String? = null
            var __id: Int
            while (true) {
                __id = reader.selectName(RESPONSE_NAMES)
                when (__id) {
                    0 -> idTmp = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDeviceSettings(
              id = idTmp ?: missingField(reader, "id")
            )
        }

        private val RESPONSE_NAMES = listOf(
          "id"
        )
    }

    /**
     * Key order is fixed here, but the reader below does not depend on it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNamedDeviceWithSettingsMutation.Data) {
      writer.name("updateNamedDevice")
      UpdateNamedDeviceDataAdapter.obj().toJson(writer, customScalarAdapters, value.updateNamedDevice)
      writer.name("updateNamedDeviceSettings")
      UpdateNamedDeviceSettingsDataAdapter.obj().toJson(writer, customScalarAdapters, value.updateNamedDeviceSettings)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNamedDeviceWithSettingsMutation.Data {
        var updateNamedDeviceTmp: UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDevice? = null
        var updateNamedDeviceSettingsTmp: UpdateNamedDeviceWithSettingsMutation.Data.UpdateNamedDeviceSettings? = null
        var __updateNamedDevice: Int
        // The label makes the break leave the while loop rather than only the when.
        loop@ while (true) {
            __updateNamedDevice = reader.selectName(RESPONSE_NAMES)
            when (__updateNamedDevice) {
                0 -> updateNamedDeviceTmp = UpdateNamedDeviceDataAdapter.obj().fromJson(reader, customScalarAdapters)
                // Index 1 is updateNamedDeviceSettings in RESPONSE_NAMES. A response listing
                // settings first yields 1, then 0, then an index outside both branches, which
                // fills both temporaries.
                1 -> updateNamedDeviceSettingsTmp = UpdateNamedDeviceSettingsDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Arguments are checked in the order written. If both keys are absent, missingField throws
        // for updateNamedDevice and the settings check is never reached.
        return UpdateNamedDeviceWithSettingsMutation.Data(
          updateNamedDevice = updateNamedDeviceTmp ?: missingField(reader, "updateNamedDevice"), 
          updateNamedDeviceSettings = updateNamedDeviceSettingsTmp ?: missingField(reader, "updateNamedDeviceSettings")
        )
    }

    /**
     * Positions must match the when branches above. Swapping these entries would decode each
     * payload into the other's slot.
     */
    private val RESPONSE_NAMES = listOf(
      "updateNamedDevice",
      "updateNamedDeviceSettings"
    )
}
