/*
 * Writes the two variables of InviteToExistingFamilyMutation into a JSON object the caller has
 * already opened: familyId as a string, and invite as a nested object through PersonInputAdapter.
 */
package app.family.api

import app.graphql.adapter.PersonInputAdapter
import app.graphql.operations.InviteToExistingFamilyMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

internal object InviteToExistingFamilyVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: InviteToExistingFamilyMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("familyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.familyId)
    writer.name("invite")
    PersonInputAdapter.obj().toJson(writer, customScalarAdapters, value.invite)
  }
}
