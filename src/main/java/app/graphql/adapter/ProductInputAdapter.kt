/*
 * The strings go through StringAdapter, the type through DeviceTypeAdapter as a bare enum value,
 * and the settings through JsonObjectAdapter. Decoding throws, and the caller must open the
 * enclosing object before toJson runs.
 */
package app.graphql.adapter

import app.adapter.JsonObjectAdapter
import app.device2.NamedDeviceAddInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The first four keys match DeviceInputAdapter's, in the same order; dorraRixId is appended
 * last and always written.
 */
object ProductInputAdapter: Adapter<NamedDeviceAddInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedDeviceAddInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedDeviceAddInput) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("macAddress")
        StringAdapter.toJson(writer, customScalarAdapters, value.macAddress)
        writer.name("settings")
        // settings is handed whole to JsonObjectAdapter, so its nested shape depends on that
        // adapter and not on anything here.
        JsonObjectAdapter.toJson(writer, customScalarAdapters, value.settings)
        writer.name("dorraRixId")
        // dorraRixId goes through the non-null StringAdapter, so the value must be a non-null
        // string.
        StringAdapter.toJson(writer, customScalarAdapters, value.dorraRixId)
    }
}
