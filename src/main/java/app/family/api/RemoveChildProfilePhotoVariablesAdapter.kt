package app.family.api

import app.graphql.operations.RemoveChildProfilePhotoMutation

object RemoveChildProfilePhotoVariablesAdapter {
    fun writeVariables(writer: v4.h_2, value: RemoveChildProfilePhotoMutation, customScalarAdapters: r4.k_2, withDefaults: Boolean) {
        // The key is "childProfileId", not "profileId" as in the profile removal variables.
        writer.G0("childProfileId")
        r4.b_2.a.a(writer, customScalarAdapters, value.childProfileId)
    }
}
