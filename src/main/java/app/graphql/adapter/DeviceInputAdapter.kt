/*
 * Turns a device-creation input into four JSON members: name, type, macAddress and settings. The
 * strings go through StringAdapter, the type through DeviceTypeAdapter and the settings through
 * JsonObjectAdapter. RoomInputAdapter reuses this adapter for each element of its ixtaRen list and
 * wraps it with obj(), so each device gets its own braces.
 */
package app.graphql.adapter

import app.adapter.JsonObjectAdapter
import app.device2.CreateNamedDeviceWithoutDorraRixInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the fields of CreateNamedDeviceWithoutDorraRixInput as name/value members; fromJson
 * always throws, so this adapter only serializes.
 */
object DeviceInputAdapter: Adapter<CreateNamedDeviceWithoutDorraRixInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNamedDeviceWithoutDorraRixInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNamedDeviceWithoutDorraRixInput) {
        // None of the four members is optional, so each of these keys appears every time toJson
        // runs.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("macAddress")
        StringAdapter.toJson(writer, customScalarAdapters, value.macAddress)
        writer.name("settings")
        JsonObjectAdapter.toJson(writer, customScalarAdapters, value.settings)
    }
}
