package app.family.api

import app.graphql.operations.RemoveDorraRixMutation

object RemoveDorraRixVariablesAdapter {
    fun writeVariables(writer: v4.h_2, value: RemoveDorraRixMutation, customScalarAdapters: r4.k_2, withDefaults: Boolean) {
        // This is the only variable written, under the plain key "id".
        writer.G0("id")
        r4.b_2.a.a(writer, customScalarAdapters, value.id)
    }
}
