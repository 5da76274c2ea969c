/*
 * Serializes an invitation as five members: givenName, familyName, email, relationshipToDependant
 * and admin. The strings go through StringAdapter, the relationship through RelationshipAdapter as
 * a bare enum value, and admin through BooleanAdapter. Decoding throws.
 */
package app.graphql.adapter

import app.device2.InviteInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PersonInputAdapter: Adapter<InviteInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InviteInput) {
        // Every member is written unconditionally, so each key appears every time toJson runs. The
        // caller supplies the object braces.
        writer.name("givenName")
        StringAdapter.toJson(writer, customScalarAdapters, value.givenName)
        writer.name("familyName")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyName)
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("relationshipToDependant")
        RelationshipAdapter.toJson(writer, customScalarAdapters, value.relationshipToDependant)
        writer.name("admin")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.admin)
    }
}
