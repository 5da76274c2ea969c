/*
 * Writes SoothingHandleNameInput as one string field of a GraphQL input object for Apollo, and
 * reading is not supported.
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

import input.SoothingHandleNameInput

/**
 * ThemeAdapter uses it for its custom branch through obj().nullable().present(), which supplies
 * the braces and null handling.
 */
object NameAdapter : Adapter<SoothingHandleNameInput> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoothingHandleNameInput) {
        // The key is "name", unlike its id-keyed sibling IdAdapter used for the other ThemeAdapter
        // branch.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * Always throws IllegalStateException, because this adapter only writes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoothingHandleNameInput {
        error("Input type used in output position")
    }
}
