package app.family.api

import app.graphql.operations.ResendInvitationMutation

object ResendInvitationVariablesAdapter {
    fun writeVariables(writer: v4.h_2, value: ResendInvitationMutation, customScalarAdapters: r4.k_2, withDefaults: Boolean) {
        // This is the only variable written, under "invitationCode". The result is read back by
        // id.
        writer.G0("invitationCode")
        r4.b_2.a.a(writer, customScalarAdapters, value.invitationCode)
    }
}
