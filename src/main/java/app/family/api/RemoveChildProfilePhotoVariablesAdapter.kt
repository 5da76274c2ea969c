/*
 * Writes the variables for removing a child profile photo: the childProfileId string under
 * "childProfileId", as one name-value pair inside an object the caller opens.
 */
package app.family.api

import app.graphql.operations.RemoveChildProfilePhotoMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter

object RemoveChildProfilePhotoVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: RemoveChildProfilePhotoMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("childProfileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.childProfileId)
    }
}
