/*
 * Defines the CreateNewFamily mutation, which sends one family name and gets back the new family's
 * id. NameAdapter.serializeVariables writes the variable from this instance.
 * CreateNewFamilyAdapter reads the reply into CreateNewFamilyData, and the companion document
 * supplies the query text. Equality, hashing and toString depend on name alone.
 */
package app.graphql.operations

import app.family.api.CreateNewFamilyAdapter
import app.family.api.NameAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

/**
 * This operation performs a mutation to create a new family based on the provided family name.
 * @param name The name of the family (must not be null).
 */

class CreateNewFamilyMutation(
    name: String,
) : Mutation<CreateNewFamilyMutation.CreateNewFamilyData> {
    
    /**
     * Unlike the UUID variables elsewhere, this is a plain String! in the document, and this class
     * does not reject an empty string.
     */
    val name: String

    override fun id(): String = "4f2f8b6d91ad7038592159d0ccfb591cffe462a645f1b572f9f17c6cdf33d5a8"

    
    /**
     * This function is separate from the name property above, and Kotlin allows both because one
     * of them is a function.
     */
    override fun name(): String = "CreateNewFamily"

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
        // Forwards this instance and the flags to the adapter unchanged.
        NameAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<CreateNewFamilyData> = CreateNewFamilyAdapter.obj()

    init {
        // This is the only assignment of name, so it cannot change afterwards.
        this.name = name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateNewFamilyMutation) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Two mutations with the same name string hash the same, which is consistent with equals.
        return name.hashCode()
    }

    override fun toString(): String = "CreateNewFamilyMutation(name=$name)"

    
     /**
      * Wraps the createNewFamily root field, the only one the document requests.
      */
     class CreateNewFamilyData(
        val createNewFamily: CreateNewFamilyPayload,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateNewFamilyData) return false
            if (createNewFamily != other.createNewFamily) return false
            return true
        }

        override fun hashCode(): Int {
            return createNewFamily.hashCode()
        }

        override fun toString(): String = "Data(createNewFamily=$createNewFamily)"

         class CreateNewFamilyPayload(
            val id: String,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CreateNewFamilyPayload) return false
                if (id != other.id) return false
                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String = "CreateNewFamily(id=$id)"
        }
    }

    companion object {
        val document: String
            get() = "mutation CreateNewFamily(\$name: String!) { createNewFamily(name: \$name) { id } }"
    }
}
