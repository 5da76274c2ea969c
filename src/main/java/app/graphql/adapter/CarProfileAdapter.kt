/*
 * Serializes ChildLeftBehindInput into the fields of a GraphQL input object for Apollo. Every
 * field is an Optional: a key is written only when its value is Optional.Present, so Absent fields
 * are left out of the JSON. A Present(null) still writes the key with an explicit null. toJson
 * writes no braces itself, so a caller must open the object first, as obj() does. Reading is not
 * supported.
 */
package app.graphql.adapter

import app.device2.ChildLeftBehindInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object CarProfileAdapter : Adapter<ChildLeftBehindInput> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChildLeftBehindInput) {
        // Keys come out in a fixed order: id, latLng, address, carDescription, children, locale,
        // each one only if present.
        if (value.id is Optional.Present) {
            writer.name("id")
            // id and carDescription go through NullableStringAdapter without the nullable() wrapping
            // used for the other fields.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
        }
        if (value.latLng is Optional.Present) {
            writer.name("latLng")
            // latLng is written as a nested object by LocationInputAdapter. obj() adds the braces,
            // nullable() allows null, and present() unwraps the Optional.
            LocationInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.latLng)
        }
        if (value.address is Optional.Present) {
            writer.name("address")
            // The nullable() wrapper lets a Present(null) address go out as null, even though
            // StringAdapter itself takes only non-null strings.
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.address)
        }
        if (value.carDescription is Optional.Present) {
            writer.name("carDescription")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.carDescription)
        }
        if (value.children is Optional.Present) {
            writer.name("children")
            // Each entry of the children list is written through StringAdapter.
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.children)
        }
        if (value.locale is Optional.Present) {
            writer.name("locale")
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.locale)
        }
    }

    /**
     * Always throws IllegalStateException, because this adapter only writes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChildLeftBehindInput {
        error("Input type used in output position")
    }
}
