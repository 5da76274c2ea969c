/*
 * Describes a GraphQL mutation that invites someone into an existing family and returns the id
 * that inviteToExistingFamily yields. Both constructor values, the family id and the invite input,
 * travel as variables written by serializeVariables. Apollo parses the reply through adapter()
 * into Data.
 */
package app.graphql.operations

import app.device2.InviteInput
import app.family.api.InviteToExistingFamilyMutationAdapter
import app.family.api.InviteToExistingFamilyVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class InviteToExistingFamilyMutation(val familyId: String, val invite: InviteInput) : Mutation<InviteToExistingFamilyMutation.Data> {
    companion object {
        fun document(): String {
            // The document types familyId as UUID! while the Kotlin field is a plain String, and
            // nothing here checks its format, so the caller must pass text that the server accepts
            // as a UUID.
            return "mutation InviteToExistingFamily(\$familyId: UUID!, \$invite: InviteInput!) { inviteToExistingFamily(familyId: \$familyId, invite: \$invite) { id } }"
        }
    }

    override fun name(): String = "InviteToExistingFamily"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun id(): String = "7df8f73b02a1ca495b7e731f16b1ce0ac3ae63d92d1c4495de6d3569e73c412d"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = InviteToExistingFamilyMutationAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        InviteToExistingFamilyVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val inviteToExistingFamily: InviteToExistingFamily
    ) : Mutation.Data {
        data class InviteToExistingFamily(
            val id: String
        )
    }
}
