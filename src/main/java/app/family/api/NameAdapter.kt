/*
 * Writes the one variable of the create-new-family mutation, its name string, as a field named
 * name inside an object the caller has already opened.
 */
package app.family.api

import app.graphql.operations.CreateNewFamilyMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object NameAdapter {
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
