/*
 * Writes an EvreRoPresetLightOffInput as GraphQL input JSON. Its only field is an Optional, and it
 * is sent only when it has been set explicitly. Reading is rejected, as with the other input
 * adapters.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

import app.device2.EvreRoPresetLightOffInput

object LightOffInputAdapter : Adapter<EvreRoPresetLightOffInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvreRoPresetLightOffInput {
        // Always throws, so a EvreRoPresetLightOffInput is never built here.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoPresetLightOffInput) {
        // Only a value that is present is written
        if (value._dummy is Optional.Present) {
            writer.name("_dummy")
            // present() unwraps the Optional.Present. Present(null) therefore writes "_dummy":
            // null, while Absent writes no key at all.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value._dummy)
        }
    }
}
