package app.family.api

import app.graphql.operations.ResendInvitationMutation

/**
 * The result is an object holding only "id" rather than a Boolean, so it reads through the nested
 * adapter below.
 */
object ResendInvitationMutationAdapter : r4.a_2<ResendInvitationMutation.Data> {
    private val RESPONSE_NAMES = listOf("resendInvitation")

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): ResendInvitationMutation.Data {
        var resendInvitation: ResendInvitationMutation.Data.ResendInvitation? = null
        loop@ while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
                // Reading and writing must build the same wrapped adapter so that both sides
                // handle the same shape.
                0 -> resendInvitation = r4.b_2.d(ResendInvitationInputAdapter, false, 1, null).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Checked only after the loop, so the key may appear anywhere in the object.
        if (resendInvitation == null) {
            r4.f_2.a(reader, "resendInvitation")
        }
        return ResendInvitationMutation.Data(
            resendInvitation = resendInvitation
        )
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: ResendInvitationMutation.Data) {
        writer.G0("resendInvitation")
        r4.b_2.d(ResendInvitationInputAdapter, false, 1, null).a(writer, customScalarAdapters, value.resendInvitation)
    }
    /**
     * Private to this mutation, and it covers only "id". A field added to ResendInvitation needs a
     * name here, a branch in the loop and a write below.
     */
    private object ResendInvitationInputAdapter : r4.a_2<ResendInvitationMutation.Data.ResendInvitation> {
        private val RESPONSE_NAMES = listOf("id")

        override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): ResendInvitationMutation.Data.ResendInvitation {
            var id: String? = null
            // Index 0 is the only match. Any other result ends the loop.
            loop@ while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                    0 -> id = r4.b_2.a.b(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            if (id == null) {
                r4.f_2.a(reader, "id")
            }
            return ResendInvitationMutation.Data.ResendInvitation(
                id = id
            )
        }

        override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: ResendInvitationMutation.Data.ResendInvitation) {
            writer.G0("id")
            r4.b_2.a.a(writer, customScalarAdapters, value.id)
        }
    }
}
