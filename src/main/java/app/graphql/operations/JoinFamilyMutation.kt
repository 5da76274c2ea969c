/*
 * Describes a GraphQL mutation that joins a family using an invitation code and returns the id
 * from joinFamily. The code given to the constructor is the single variable, written by
 * serializeVariables. Apollo decodes the reply through adapter() into Data, whose joinFamily field
 * is non-null.
 */
package app.graphql.operations

import app.family.api.InvitationCodeVariablesAdapter
import app.family.api.JoinFamilyMutationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class JoinFamilyMutation(val invitationCode: String) : Mutation<JoinFamilyMutation.Data> {
    companion object {
        fun document(): String {
            return "mutation JoinFamily(\$invitationCode: String!) { joinFamily(invitationCode: \$invitationCode) { id } }"
        }
    }

    override fun name(): String = "JoinFamily"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * The id is a fixed constant kept beside the document text, so editing document() leaves it
     * unchanged.
     */
    override fun id(): String = "288c53a7622a5803ab4d7f91deb151ec35f3a803037bb840331abe68aa92aefe"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = JoinFamilyMutationAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The adapter receives this whole mutation instead of just the code, so it reads
        // invitationCode itself.
        InvitationCodeVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val joinFamily: JoinFamily
    ) : Mutation.Data {
        data class JoinFamily(
            val id: String
        )
    }
}
