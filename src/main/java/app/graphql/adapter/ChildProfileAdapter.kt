/*
 * Writes a ChildProfileInput as the name/value pairs of a GraphQL input object for an Apollo
 * request. toJson opens no object itself, so whatever calls it must supply the braces, as obj()
 * does. Reading is not supported.
 */
package app.graphql.adapter

import app.device2.ChildProfileInput
import app.adapter.LocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present

/**
 * name and birthday are always written. heightCm and weightKg appear only when their value is
 * Optional.Present.
 */
object ChildProfileAdapter : Adapter<ChildProfileInput> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChildProfileInput) {
        writer.name("name")
        // name is not wrapped in Optional or nullable(), so it must be a non-null String.
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("birthday")
        // birthday goes through LocalDateAdapter.toJson rather than one of Apollo's built-in
        // adapters.
        LocalDateAdapter.toJson(writer, customScalarAdapters, value.birthday)
        if (value.heightCm is Optional.Present) {
            writer.name("heightCm")
            // A Present(null) height writes "heightCm": null, which differs from Absent, where the
            // key is missing.
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.heightCm)
        }
        if (value.weightKg is Optional.Present) {
            writer.name("weightKg")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.weightKg)
        }
    }

    /**
     * Always throws IllegalStateException, so this adapter cannot parse a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChildProfileInput {
        error("Input type used in output position")
    }
}
