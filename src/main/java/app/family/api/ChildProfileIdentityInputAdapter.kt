/*
 * Writes the UpdateChildProfileMutation variables as name/value pairs into a JSON object the
 * caller has already opened: childProfile as a nested object, then profileId as a string.
 */
package app.family.api

import app.graphql.adapter.ChildProfileAdapter
import app.graphql.operations.UpdateChildProfileMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

object ChildProfileIdentityInputAdapter {

    fun write(writer: JsonWriter, value: UpdateChildProfileMutation, customScalarAdapters: CustomScalarAdapters, sendNulls: Boolean) {
        writer.name("childProfile")
        // obj() adds the braces around the nested profile object.
        ChildProfileAdapter.obj().toJson(writer, customScalarAdapters, value.childProfile)
        writer.name("profileId")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileId)
    }
}
