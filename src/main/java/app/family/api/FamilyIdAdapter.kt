/*
 * Writes the one variable of GetAllFamilyDataQuery, its familyId string, as a named field inside
 * an object the caller has already opened.
 */
package app.family.api

import app.graphql.operations.GetAllFamilyDataQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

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
