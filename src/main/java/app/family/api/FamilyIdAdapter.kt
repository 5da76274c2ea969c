package app.family.api

import app.graphql.operations.GetAllFamilyDataQuery
import r4.CustomScalarAdapters
import r4.StringAdapter
import db.statement.JsonWriter

object FamilyIdAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetAllFamilyDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    writer.name("familyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
  }
}
