/*
 * Converts the remove-child-profile mutation result, a Boolean under "removeChildProfile", between
 * JSON and RemoveChildProfileMutation.Data. Reading loops over keys, keeps the value when
 * selectName returns index 0 and stops at any other index. Writing emits the one name-value pair
 * into an object the caller opens.
 */
package app.family.api

import app.graphql.operations.RemoveChildProfileMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RemoveChildProfileMutationAdapter : Adapter<RemoveChildProfileMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeChildProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveChildProfileMutation.Data {
        var removeChildProfile: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> removeChildProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so a missing key stops the parse, while a false value is kept as a
        // valid result.
        if (removeChildProfile == null) {
            missingField(reader, "removeChildProfile")
        }
        return RemoveChildProfileMutation.Data(
            removeChildProfile = removeChildProfile
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveChildProfileMutation.Data) {
        writer.name("removeChildProfile")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.removeChildProfile)
    }
}
