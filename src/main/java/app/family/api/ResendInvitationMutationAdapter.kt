/*
 * Converts the resend-invitation mutation result between JSON and ResendInvitationMutation.Data.
 * The outer adapter reads the "resendInvitation" object through the nested
 * ResendInvitationInputAdapter wrapped by obj(), and the nested adapter reads the single "id"
 * string inside it. A missing key at either level throws through missingField, and toJson writes
 * the same two-level shape back.
 */
package app.family.api

import app.graphql.operations.ResendInvitationMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ResendInvitationMutationAdapter : Adapter<ResendInvitationMutation.Data> {
    private val RESPONSE_NAMES = listOf("resendInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendInvitationMutation.Data {
        var resendInvitation: ResendInvitationMutation.Data.ResendInvitation? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around the nested adapter's field
                // reads.
                0 -> resendInvitation = ResendInvitationInputAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws when the response has no resendInvitation key at all.
        if (resendInvitation == null) {
            missingField(reader, "resendInvitation")
        }
        return ResendInvitationMutation.Data(
            resendInvitation = resendInvitation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendInvitationMutation.Data) {
        writer.name("resendInvitation")
        ResendInvitationInputAdapter.obj().toJson(writer, customScalarAdapters, value.resendInvitation)
    }
    /**
     * Reads and writes only the fields inside the object, and both calls above wrap it with obj()
     * to supply the braces.
     */
    private object ResendInvitationInputAdapter : Adapter<ResendInvitationMutation.Data.ResendInvitation> {
        private val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResendInvitationMutation.Data.ResendInvitation {
            var id: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An inner object without id throws, so no ResendInvitation is built with a null id.
            if (id == null) {
                missingField(reader, "id")
            }
            return ResendInvitationMutation.Data.ResendInvitation(
                id = id
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResendInvitationMutation.Data.ResendInvitation) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
