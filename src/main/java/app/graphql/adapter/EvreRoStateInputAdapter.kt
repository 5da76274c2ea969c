/*
 * Serializes the whole EvreRoStateInput: a list of scenes, four lists of id objects and an
 * optional last sync time. Scenes go to SceneAdapter and the id lists to FavoriteIdAdapter. Each
 * is wrapped by obj(), so every element becomes its own JSON object inside a list() array.
 * lastSyncAt is the only key that can be left out.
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

import app.device2.EvreRoStateInput
import app.adapter.OffsetDateTimeAdapter

object EvreRoStateInputAdapter : Adapter<EvreRoStateInput> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EvreRoStateInput) {
        writer.name("scenes")
        // The five lists are written unconditionally, so an empty list becomes [] and not a
        // missing key. list() has no nullable() wrapper, so these fields must be non-null.
        SceneAdapter.obj().list().toJson(
            writer, customScalarAdapters,
            value.scenes
        )
        writer.name("favorites")
        FavoriteIdAdapter.obj().list().toJson(writer, customScalarAdapters, value.favorites)
        writer.name("categorySoothing")
        FavoriteIdAdapter.obj().list().toJson(
            writer, customScalarAdapters,
            value.categorySoothing
        )
        writer.name("categoryEntertaining")
        FavoriteIdAdapter.obj().list().toJson(
            writer, customScalarAdapters,
            value.categoryEntertaining
        )
        writer.name("categoryNone")
        FavoriteIdAdapter.obj().list().toJson(
            writer, customScalarAdapters,
            value.categoryNone
        )
        // lastSyncAt is converted by OffsetDateTimeAdapter. Present(null) writes null, and Absent
        // omits the key.
        if (value.lastSyncAt is Optional.Present) {
            writer.name("lastSyncAt")
            OffsetDateTimeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.lastSyncAt)
        }
    }

    /**
     * Always throws IllegalStateException, because this is an input type.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EvreRoStateInput {
        error("Input type used in output position")
    }
}
