package app.family.api

import app.graphql.operations.CreateNewFamilyMutation
import r4.CustomScalarAdapters
import r4.StringAdapter
import db.statement.JsonWriter

object NameAdapter {
  /**
   * Writes the single name variable into an object the caller already opened.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: CreateNewFamilyMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
