package app.family.api

import app.graphql.operations.RemoveChildProfileMutation

object RemoveChildProfileVariablesAdapter {
    fun writeVariables(writer: v4.h_2, value: RemoveChildProfileMutation, customScalarAdapters: r4.k_2, withDefaults: Boolean) {
        // This is the only variable written, under "profileId", the same name as the property.
        writer.G0("profileId")
        r4.b_2.a.a(writer, customScalarAdapters, value.profileId)
    }
}
