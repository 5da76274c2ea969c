/*
 * Defines an Apollo GraphQL mutation that takes a child profile off the device named by
 * dorraRixId. The mutation holds only that id. It gives a constant operation id, fixed document
 * text and a Mutation root field. UnassignChildProfileInputAdapter writes the variable.
 * UnassignChildProfileFromDorraRixAdapter reads the reply into Data, which keeps the returned id
 * as a String.
 */
package app.graphql.operations

import app.family.api.UnassignChildProfileFromDorraRixAdapter
import app.family.api.UnassignChildProfileInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class UnassignChildProfileToDorraRixMutation(val dorraRixId: String) :
    Mutation<UnassignChildProfileToDorraRixMutation.Data> {
    /**
     * The response adapter is named for the field unassignChildProfileFromDorraRix, the one
     * selected in document(), while the operation name uses "To".
     */
    override fun adapter(): Adapter<Data> = UnassignChildProfileFromDorraRixAdapter.obj()

    /**
     * This constant is not computed from document(), so editing the document text means updating
     * this value too.
     */
    override fun id(): String = "71500f432b725ea5fbe936a423a92d23fc5bc9aed88598bee6e90e1522b5fe9e"

    override fun name(): String = "UnassignChildProfileToDorraRix"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The whole mutation is handed to the input adapter, which writes dorraRixId.
        UnassignChildProfileInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        /**
         * dorraRixId is declared UUID!, so it must hold non-null UUID text. The selection
         * returns only the id.
         */
        fun document(): String =
            "mutation UnassignChildProfileToDorraRix(\$dorraRixId: UUID!) { unassignChildProfileFromDorraRix(dorraRixId: \$dorraRixId) { id } }"
    }

    /**
     * The result field is non-null. A response that leaves it null cannot fit this type, so the
     * adapter cannot build Data from it.
     */
    data class Data(val unassignChildProfileFromDorraRix: UnassignChildProfileFromDorraRix) :
        Mutation.Data {
        data class UnassignChildProfileFromDorraRix(val id: String)
    }
}
