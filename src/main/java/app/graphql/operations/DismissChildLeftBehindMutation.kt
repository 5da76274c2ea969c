/*
 * Represents the DismissChildLeftBehind mutation. One UUID, held as a String, is written by
 * IdAdapter.serializeVariables, and DismissChildLeftBehindAdapter reads the reply into
 * DismissChildLeftBehindData. The field returns a plain Boolean, so there is no nested payload
 * class and the document has no selection set.
 */
package app.graphql.operations

import app.family.api.DismissChildLeftBehindAdapter
import app.family.api.IdAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

/**
 * This operation performs a mutation to dismiss a child being left behind based on the provided ID.
 * @param id The UUID passed to dismissChildLeftBehind (must not be null).
 */

class DismissChildLeftBehindMutation(
    id: String,
) : Mutation<DismissChildLeftBehindMutation.DismissChildLeftBehindData> {
    
    /**
     * The id property and the id() function coexist: the property is the mutation's variable, and
     * the function returns the fixed operation id.
     */
    val id: String

    override fun id(): String = "329bba5496f60d22284dcf4e905e51e89a6ab90c2cd2e54f3b078977e92cd120"

    
    override fun name(): String = "DismissChildLeftBehind"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    // Operation document
    override fun document(): String = document

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this instance and the caller's flags to the adapter unchanged.
        IdAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<DismissChildLeftBehindData> = DismissChildLeftBehindAdapter.obj()

    init {
        this.id = id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DismissChildLeftBehindMutation) return false
        // Only the variable counts here, because the fixed operation id is the same for every
        // instance.
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = "DismissChildLeftBehindMutation(id=$id)"

    
     /**
      * Holds the Boolean that the server returns for dismissChildLeftBehind.
      */
     class DismissChildLeftBehindData(
        val dismissChildLeftBehind: Boolean,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DismissChildLeftBehindData) return false
            if (dismissChildLeftBehind != other.dismissChildLeftBehind) return false
            return true
        }

        override fun hashCode(): Int {
            // On the JVM this is 1231 for true and 1237 for false, following java.lang.Boolean.
            return dismissChildLeftBehind.hashCode()
        }

        override fun toString(): String = "Data(dismissChildLeftBehind=$dismissChildLeftBehind)"
    }

    companion object {
        val document: String
            get() = "mutation DismissChildLeftBehind(\$id: UUID!) { dismissChildLeftBehind(id: \$id) }"
    }
}
