/*
 * Converts UpdateChildProfileMutation.Data to and from JSON. The outer adapter covers the
 * updateChildProfile key and hands its object to a private adapter that covers only the id string,
 * with obj() managing that object's braces. Reading collects each field into a nullable temporary
 * in a selectName loop, then constructs the result, failing through missingField if a field is
 * absent.
 */
package app.family.api

import app.graphql.operations.UpdateChildProfileMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdateChildProfileMutationAdapter : Adapter<UpdateChildProfileMutation.Data> {

    private object UpdateChildProfileDataAdapter : Adapter<UpdateChildProfileMutation.Data.UpdateChildProfile> {

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateChildProfileMutation.Data.UpdateChildProfile) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChildProfileMutation.Data.UpdateChildProfile {
            var idTmp: String? = null
            var __id: Int
            while (true) {
                // Index 0 is id, the only entry in RESPONSE_NAMES. Any other result leaves the
                // loop, and a repeated id keeps the last value.
                __id = reader.selectName(RESPONSE_NAMES)
                when (__id) {
                    0 -> idTmp = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateChildProfileMutation.Data.UpdateChildProfile(
              id = idTmp ?: missingField(reader, "id")
            )
        }

        private val RESPONSE_NAMES = listOf(
          "id"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateChildProfileMutation.Data) {
      writer.name("updateChildProfile")
      // The key is written first so that the object emitted by obj() becomes its value.
      UpdateChildProfileDataAdapter.obj().toJson(writer, customScalarAdapters, value.updateChildProfile)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateChildProfileMutation.Data {
        var updateChildProfileTmp: UpdateChildProfileMutation.Data.UpdateChildProfile? = null
        var __updateChildProfile: Int
        while (true) {
            __updateChildProfile = reader.selectName(RESPONSE_NAMES)
            when (__updateChildProfile) {
                0 -> updateChildProfileTmp = UpdateChildProfileDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If updateChildProfile never appears, the temporary stays null and missingField throws.
        // An inner object without id has already thrown one level down.
        return UpdateChildProfileMutation.Data(
          updateChildProfile = updateChildProfileTmp ?: missingField(reader, "updateChildProfile")
        )
    }

    private val RESPONSE_NAMES = listOf(
      "updateChildProfile"
    )
}
