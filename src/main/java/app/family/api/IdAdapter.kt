/*
 * Writes the one variable of the dismiss-child-left-behind mutation, its id string, as a field
 * named id inside an object the caller has already opened.
 */
package app.family.api

import app.graphql.operations.DismissChildLeftBehindMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object IdAdapter {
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
