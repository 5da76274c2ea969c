/*
 * Moves UpdateFamilyMembershipMutation.Data between JSON and objects through a pair of adapters:
 * the public one for the top-level updateFamilyMember key and a private nested one for that
 * payload's id. The nested adapter is always used through obj(), so the payload's braces are
 * opened and closed around it. The outer toJson writes into an object its caller has already
 * begun. Every field is required when reading.
 */
package app.family.api

import app.graphql.operations.UpdateFamilyMembershipMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdateFamilyMemberMutationAdapter : Adapter<UpdateFamilyMembershipMutation.Data> {

    private object UpdateFamilyMemberDataAdapter : Adapter<UpdateFamilyMembershipMutation.Data.UpdateFamilyMember> {

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateFamilyMembershipMutation.Data.UpdateFamilyMember) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateFamilyMembershipMutation.Data.UpdateFamilyMember {
            var idTmp: String? = null
            var __id: Int
            while (true) {
                // The returned index points into RESPONSE_NAMES; 0 selects id, and any other value
                // ends reading this object.
                __id = reader.selectName(RESPONSE_NAMES)
                when (__id) {
                    0 -> idTmp = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UpdateFamilyMembershipMutation.Data.UpdateFamilyMember(
              id = idTmp ?: missingField(reader, "id")
            )
        }

        private val RESPONSE_NAMES = listOf(
          "id"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateFamilyMembershipMutation.Data) {
      writer.name("updateFamilyMember")
      UpdateFamilyMemberDataAdapter.obj().toJson(writer, customScalarAdapters, value.updateFamilyMember)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateFamilyMembershipMutation.Data {
        var updateFamilyMemberTmp: UpdateFamilyMembershipMutation.Data.UpdateFamilyMember? = null
        var __updateFamilyMember: Int
        while (true) {
            __updateFamilyMember = reader.selectName(RESPONSE_NAMES)
            when (__updateFamilyMember) {
                // Dispatch goes by position, so adding a field means appending it to
                // RESPONSE_NAMES and adding a branch with the matching index.
                0 -> updateFamilyMemberTmp = UpdateFamilyMemberDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws rather than returning, so a response without updateFamilyMember
        // never produces a Data instance.
        return UpdateFamilyMembershipMutation.Data(
          updateFamilyMember = updateFamilyMemberTmp ?: missingField(reader, "updateFamilyMember")
        )
    }

    private val RESPONSE_NAMES = listOf(
      "updateFamilyMember"
    )
}
