/*
 * Writes the single invitationCode variable of JoinFamilyMutation as a string field into a JSON
 * object that the caller has already opened.
 */
package app.family.api

import app.graphql.operations.JoinFamilyMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

internal object InvitationCodeVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: JoinFamilyMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("invitationCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.invitationCode)
  }
}
