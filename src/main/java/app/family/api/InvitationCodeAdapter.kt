/*
 * Writes the one variable of the cancel-invitation mutation, the invitationCode string, as a named
 * field inside an object the caller has already opened.
 */
package app.family.api

import app.graphql.operations.CancelInvitationMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object InvitationCodeAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CancelInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
    ) {
    writer.name("invitationCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.invitationCode)
  }
}
