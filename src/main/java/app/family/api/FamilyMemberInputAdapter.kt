package app.family.api

import app.graphql.adapter.DependantInputAdapter
import app.graphql.operations.UpdateFamilyMembershipMutation
import r4.CustomScalarAdapters
import r4.StringAdapter
import r4.obj
import db.statement.JsonWriter

object FamilyMemberInputAdapter {

    /**
     * Writes id, then memberData as a nested object through DependantInputAdapter; both are always
     * sent.
     */
    fun write(writer: JsonWriter, value: UpdateFamilyMembershipMutation, customScalarAdapters: CustomScalarAdapters, sendNulls: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("memberData")
        DependantInputAdapter.obj().toJson(writer, customScalarAdapters, value.memberData)
    }
}
