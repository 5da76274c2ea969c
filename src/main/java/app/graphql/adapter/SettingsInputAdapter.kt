/*
 * Serializes a settings update as a single settings member whose content is written by
 * JsonObjectAdapter, and rejects decoding.
 */
package app.graphql.adapter

import app.adapter.JsonObjectAdapter
import app.device2.NamedDeviceSettingsUpdateInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SettingsInputAdapter: Adapter<NamedDeviceSettingsUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedDeviceSettingsUpdateInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedDeviceSettingsUpdateInput) {
        // Only this one key is written and no braces, so the caller must open the enclosing object
        // before toJson runs and close it afterwards.
        writer.name("settings")
        JsonObjectAdapter.toJson(writer, customScalarAdapters, value.settings)
    }
}
