/*
 * Serializes a FamilyMemberUpdateInput as a single relationshipToDependant member and throws on
 * decode. The value goes to RelationshipAdapter, which writes the enum's value as a bare JSON
 * value.
 */
package app.graphql.adapter

import app.device2.FamilyMemberUpdateInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DependantInputAdapter: Adapter<FamilyMemberUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FamilyMemberUpdateInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FamilyMemberUpdateInput) {
        writer.name("relationshipToDependant")
        // No object braces are written here, so the caller must supply them.
        RelationshipAdapter.toJson(writer, customScalarAdapters, value.relationshipToDependant)
    }
}
