package app.family.api

import app.graphql.operations.DismissChildLeftBehindMutation
import r4.CustomScalarAdapters
import r4.StringAdapter
import db.statement.JsonWriter

object IdAdapter {
  /**
   * Writes only the id variable of DismissChildLeftBehindMutation, into an object the caller
   * opened.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: DismissChildLeftBehindMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
