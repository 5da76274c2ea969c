/*
 * Translates the cancelInvitation mutation result between JSON and
 * CancelInvitationMutation.CancelInvitationData. Data flows through two adapters: the outer one
 * for the single top-level key and a private nested one for the payload's id string. They are
 * joined by obj(), so the payload's object boundaries are handled around the nested adapter. Both
 * directions keep field order fixed and treat every field as required.
 */
package app.family.api

import app.graphql.operations.CancelInvitationMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CancelInvitationMutationAdapter : Adapter<CancelInvitationMutation.CancelInvitationData> {

    private object CancelInvitationDataAdapter : Adapter<CancelInvitationMutation.CancelInvitationData.CancelInvitationPayload> {

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelInvitationMutation.CancelInvitationData.CancelInvitationPayload) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelInvitationMutation.CancelInvitationData.CancelInvitationPayload {
            var idTmp: String? = null
            var __id: Int
            while (true) {
                // selectName maps the next name to its index in RESPONSE_NAMES. With only id
                // listed, 0 is the sole value that stores a result, and any other value ends the
                // read.
                __id = reader.selectName(RESPONSE_NAMES)
                when (__id) {
                    0 -> idTmp = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The same rule applies one level down: a payload without id fails here.
            return CancelInvitationMutation.CancelInvitationData.CancelInvitationPayload(
              id = idTmp ?: missingField(reader, "id")
            )
        }

        private val RESPONSE_NAMES = listOf(
          "id"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelInvitationMutation.CancelInvitationData) {
      writer.name("cancelInvitation")
      // obj() wraps the payload in braces, while this method itself writes only the key, so its
      // caller must have begun the enclosing object.
      CancelInvitationDataAdapter.obj().toJson(writer, customScalarAdapters, value.cancelInvitation)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelInvitationMutation.CancelInvitationData {
        var cancelInvitationTmp: CancelInvitationMutation.CancelInvitationData.CancelInvitationPayload? = null
        var __cancelInvitation: Int
        while (true) {
            __cancelInvitation = reader.selectName(RESPONSE_NAMES)
            when (__cancelInvitation) {
                0 -> cancelInvitationTmp = CancelInvitationDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the returned data never holds a null payload.
        return CancelInvitationMutation.CancelInvitationData(
          cancelInvitation = cancelInvitationTmp ?: missingField(reader, "cancelInvitation")
        )
    }

    private val RESPONSE_NAMES = listOf(
      "cancelInvitation"
    )
}
