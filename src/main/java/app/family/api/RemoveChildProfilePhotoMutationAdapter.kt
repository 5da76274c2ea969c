/*
 * Converts the remove-child-profile-photo mutation result, a Boolean keyed
 * "removeChildProfilePhoto", between JSON and RemoveChildProfilePhotoMutation.Data. The read side
 * finds the value by matching keys against RESPONSE_NAMES and requires it before building Data.
 * The write side emits the same key and value without wrapping them in an object.
 */
package app.family.api

import app.graphql.operations.RemoveChildProfilePhotoMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RemoveChildProfilePhotoMutationAdapter : Adapter<RemoveChildProfilePhotoMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeChildProfilePhoto")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveChildProfilePhotoMutation.Data {
        var removeChildProfilePhoto: Boolean? = null
        // Index 0 is the only match, and the loop exits on any other index from selectName.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> removeChildProfilePhoto = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws through missingField when the key never arrived, and accepts the Boolean whether
        // it is true or false.
        if (removeChildProfilePhoto == null) {
            missingField(reader, "removeChildProfilePhoto")
        }
        return RemoveChildProfilePhotoMutation.Data(
            removeChildProfilePhoto = removeChildProfilePhoto
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveChildProfilePhotoMutation.Data) {
        writer.name("removeChildProfilePhoto")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.removeChildProfilePhoto)
    }
}
