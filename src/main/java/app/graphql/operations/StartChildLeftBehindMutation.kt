/*
 * Defines an Apollo GraphQL mutation that starts a child-left-behind entry for a family. It
 * carries a family id and a ChildLeftBehindInput object, gives a constant id and fixed document
 * text, and uses a Mutation root field. ChildLeftBehindInputAdapter writes the variables.
 * StartChildLeftBehindAdapter reads the response into Data, where only the created id is selected.
 */
package app.graphql.operations

import app.device2.ChildLeftBehindInput
import app.family.api.ChildLeftBehindInputAdapter
import app.family.api.StartChildLeftBehindAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class StartChildLeftBehindMutation(val familyId: String, val info: ChildLeftBehindInput) :
    Mutation<StartChildLeftBehindMutation.Data> {
    override fun adapter(): Adapter<Data> = StartChildLeftBehindAdapter.obj()

    /**
     * This constant is not derived from document(), so the two have to change together.
     */
    override fun id(): String = "a70956ba15f145d3531191475ad83a5d15dea2bf64e9e0e1c47abff3845b334d"

    override fun name(): String = "StartChildLeftBehind"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The adapter gets the whole mutation, so it can write familyId as UUID! and info as the
        // non-null ChildLeftBehindInput object.
        ChildLeftBehindInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        fun document(): String =
            "mutation StartChildLeftBehind(\$familyId: UUID!, \$info: ChildLeftBehindInput!) { startChildLeftBehind(familyId: \$familyId, info: \$info) { id } }"
    }

    /**
     * The field startChildLeftBehind is non-null here and holds only id, matching what document()
     * selects.
     */
    data class Data(val startChildLeftBehind: StartChildLeftBehind) : Mutation.Data {
        data class StartChildLeftBehind(val id: String)
    }
}
