package app.family.api

import app.graphql.operations.RemoveFamilyMemberMutation

/**
 * The result is an object holding only "id" rather than a Boolean, so it reads through the nested
 * adapter below.
 */
object RemoveFamilyMemberMutationAdapter : r4.a_2<RemoveFamilyMemberMutation.Data> {
    private val RESPONSE_NAMES = listOf("removeFamilyMember")

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): RemoveFamilyMemberMutation.Data {
        var removeFamilyMember: RemoveFamilyMemberMutation.Data.RemoveFamilyMember? = null
        loop@ while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
                // Reading and writing must build the same wrapped adapter so that both sides
                // handle the same shape.
                0 -> removeFamilyMember = r4.b_2.d(RemoveFamilyMemberInputAdapter, false, 1, null).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Checked only after the loop, so the key may appear anywhere in the object.
        if (removeFamilyMember == null) {
            r4.f_2.a(reader, "removeFamilyMember")
        }
        return RemoveFamilyMemberMutation.Data(
            removeFamilyMember = removeFamilyMember
        )
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: RemoveFamilyMemberMutation.Data) {
        writer.G0("removeFamilyMember")
        r4.b_2.d(RemoveFamilyMemberInputAdapter, false, 1, null).a(writer, customScalarAdapters, value.removeFamilyMember)
    }

    /**
     * Private to this mutation, and it covers only "id". A field added to RemoveFamilyMember needs
     * a name here, a branch in the loop and a write below.
     */
    private object RemoveFamilyMemberInputAdapter : r4.a_2<RemoveFamilyMemberMutation.Data.RemoveFamilyMember> {
        private val RESPONSE_NAMES = listOf("id")

        override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): RemoveFamilyMemberMutation.Data.RemoveFamilyMember {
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
            return RemoveFamilyMemberMutation.Data.RemoveFamilyMember(
                id = id
            )
        }

        override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: RemoveFamilyMemberMutation.Data.RemoveFamilyMember) {
            writer.G0("id")
            r4.b_2.a.a(writer, customScalarAdapters, value.id)
        }
    }
}
