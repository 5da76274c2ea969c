package app.family.api

import app.graphql.operations.RemoveFamilyMemberMutation

object RemoveFamilyMemberVariablesAdapter {
    fun writeVariables(writer: v4.h_2, value: RemoveFamilyMemberMutation, customScalarAdapters: r4.k_2, withDefaults: Boolean) {
        // This is the only variable written, under "familyMemberId".
        writer.G0("familyMemberId")
        r4.b_2.a.a(writer, customScalarAdapters, value.familyMemberId)
    }
}
