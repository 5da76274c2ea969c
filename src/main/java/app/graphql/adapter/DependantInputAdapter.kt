package app.graphql.adapter

import app.device2.FamilyMemberUpdateInput
import r4.Adapter
import r4.CustomScalarAdapters
import db.statement.JsonReader
import db.statement.JsonWriter

/**
 * Serializes FamilyMemberUpdateInput as its single relationshipToDependant member; fromJson always
 * throws IllegalStateException.
 */
object DependantInputAdapter: Adapter<FamilyMemberUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FamilyMemberUpdateInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FamilyMemberUpdateInput) {
        writer.name("relationshipToDependant")
        // The enum's raw string is written through RelationshipAdapter.
        RelationshipAdapter.toJson(writer, customScalarAdapters, value.relationshipToDependant)
    }
}
