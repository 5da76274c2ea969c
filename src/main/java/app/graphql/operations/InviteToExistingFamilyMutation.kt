package app.graphql.operations

import app.device2.InviteInput
import app.family.api.InviteToExistingFamilyMutationAdapter
import app.family.api.InviteToExistingFamilyVariablesAdapter
import r4.a_2
import r4.b_2
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

data class InviteToExistingFamilyMutation(val familyId: String, val invite: InviteInput) : u_2<InviteToExistingFamilyMutation.Data> {
    companion object {
        fun document(): String {
            // familyId is declared UUID! in the document, but it is held as a plain String here,
            // and this class does no format check on it.
            return "mutation InviteToExistingFamily(\$familyId: UUID!, \$invite: InviteInput!) { inviteToExistingFamily(familyId: \$familyId, invite: \$invite) { id } }"
        }
    }

    override fun name(): String = "InviteToExistingFamily"

    override fun id(): String = "7df8f73b02a1ca495b7e731f16b1ce0ac3ae63d92d1c4495de6d3569e73c412d"

    override fun b(): String = document()

    override fun a(): a_2<Data> = b_2.d(InviteToExistingFamilyMutationAdapter)

    override fun c(
        writer: h_2,
        customScalarAdapters: k_2,
        withDefaultValues: Boolean
    ) {
        // One adapter writes both familyId and invite, taking the whole mutation rather than each
        // value.
        InviteToExistingFamilyVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Only the family id is requested back.
     */
    data class Data(
        val inviteToExistingFamily: InviteToExistingFamily
    ) : x_2.a_2 {
        data class InviteToExistingFamily(
            val id: String
        )
    }
}
