/*
 * Writes EvreRoPresetNamedTypeInput, which has two branches: a predefined id through IdAdapter or
 * a custom name through NameAdapter. SceneAdapter uses it for a scene's namedType. Nothing here
 * stops both branches from being written together.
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

import app.device2.EvreRoPresetNamedTypeInput

/**
 * Each field is written only when its value is Optional.Present. Both, one or neither may appear.
 */
object ThemeAdapter : Adapter<EvreRoPresetNamedTypeInput> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoPresetNamedTypeInput) {
        // Example: predefined = Present(x) with custom = Absent writes only "predefined": {"id":
        // ...}. A Present(null) writes "predefined": null instead.
        if (value.predefined is Optional.Present) {
            writer.name("predefined")
            IdAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.predefined)
        }
        if (value.custom is Optional.Present) {
            writer.name("custom")
            NameAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.custom)
        }
    }

    /**
     * Always throws IllegalStateException, because the type is input-only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvreRoPresetNamedTypeInput {
        error("Input type used in output position")
    }
}
