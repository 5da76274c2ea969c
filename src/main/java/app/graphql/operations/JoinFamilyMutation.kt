package app.graphql.operations

import app.family.api.InvitationCodeVariablesAdapter
import app.family.api.JoinFamilyMutationAdapter
import r4.a_2
import r4.b_2
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

data class JoinFamilyMutation(val invitationCode: String) : u_2<JoinFamilyMutation.Data> {
    companion object {
        fun document(): String {
            // The escaped dollar signs keep invitationCode a GraphQL variable rather than a Kotlin
            // template.
            return "mutation JoinFamily(\$invitationCode: String!) { joinFamily(invitationCode: \$invitationCode) { id } }"
        }
    }

    override fun name(): String = "JoinFamily"

    override fun id(): String = "288c53a7622a5803ab4d7f91deb151ec35f3a803037bb840331abe68aa92aefe"

    override fun b(): String = document()

    override fun a(): a_2<Data> = b_2.d(JoinFamilyMutationAdapter)

    override fun c(
        writer: h_2,
        customScalarAdapters: k_2,
        withDefaultValues: Boolean
    ) {
        // invitationCode is the only variable, and the document marks it required.
        InvitationCodeVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val joinFamily: JoinFamily
    ) : x_2.a_2 {
        /**
         * The response holds only the id of the joined family.
         */
        data class JoinFamily(
            val id: String
        )
    }
}
