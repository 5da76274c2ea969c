/*
 * Writes the variables for removing a child profile: value.profileId under the key "profileId",
 * with no surrounding object, so the caller must already have one open.
 */
package app.family.api

import app.graphql.operations.RemoveChildProfileMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object RemoveChildProfileVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: RemoveChildProfileMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
