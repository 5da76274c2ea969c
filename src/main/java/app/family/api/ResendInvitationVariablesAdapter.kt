/*
 * Writes the variables for resending an invitation, which are value.invitationCode as a string
 * under "invitationCode", inside an object the caller has opened.
 */
package app.family.api

import app.graphql.operations.ResendInvitationMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object ResendInvitationVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: ResendInvitationMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("invitationCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.invitationCode)
    }
}
