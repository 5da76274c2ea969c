package app.family.api

import app.graphql.adapter.UserPreferencesAdapter
import app.graphql.operations.UpdateEvreRoStateMutation
import r4.CustomScalarAdapters
import r4.StringAdapter
import r4.obj
import db.statement.JsonWriter

object FamilyStateAdapter {
  /**
   * Writes familyId before state. State goes through UserPreferencesAdapter wrapped by obj(), not
   * through a scalar adapter.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateEvreRoStateMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    writer.name("familyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
    writer.name("state")
    UserPreferencesAdapter.obj().toJson(writer, customScalarAdapters, value.state)
  }
}
