package app.family.api

import app.graphql.operations.GetEvreRoStateQuery
import r4.CustomScalarAdapters
import r4.StringAdapter
import db.statement.JsonWriter

object FamilyIdAdapter2 {
    /**
     * Writes the query's single variable, familyId, as a string under the key "familyId".
     */
    fun write(
        writer: JsonWriter,
        value: GetEvreRoStateQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("familyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
    }
}
