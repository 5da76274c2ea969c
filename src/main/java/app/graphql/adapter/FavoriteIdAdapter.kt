/*
 * Writes a SoothingHandleFavoriteIdInput as its single field for Apollo, and reading is not
 * supported. toJson writes no braces, so each use wraps it with obj(), as EvreRoStateInputAdapter
 * does before list().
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

import input.SoothingHandleFavoriteIdInput

/**
 * The key is "id". EvreRoStateInputAdapter reuses this adapter for favorites and all three category
 * lists.
 */
object FavoriteIdAdapter : Adapter<SoothingHandleFavoriteIdInput> {
    /**
     * With obj() and list() around it, two favorites a and b become [{"id": a}, {"id": b}].
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoothingHandleFavoriteIdInput) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /**
     * Always throws IllegalStateException, so this adapter cannot parse a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoothingHandleFavoriteIdInput {
        error("Input type used in output position")
    }
}
