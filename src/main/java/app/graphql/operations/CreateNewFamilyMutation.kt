package app.graphql.operations

import app.family.api.CreateNewFamilyAdapter
import app.family.api.NameAdapter
import r4.a_2
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

/**
 * This operation performs a mutation to create a new family based on the provided family name.
 * @param name The name of the family (must not be null).
 */

class CreateNewFamilyMutation(
    name: String,
) : u_2<CreateNewFamilyMutation.CreateNewFamilyData> {
    
    /**
     * Unlike the ID variables elsewhere, this is typed String! rather than UUID!. This class makes
     * no empty or length check.
     */
    val name: String

    /**
     * Fixed hex string, independent of name.
     */
    override fun id(): String = "4f2f8b6d91ad7038592159d0ccfb591cffe462a645f1b572f9f17c6cdf33d5a8"

    
    override fun name(): String = "CreateNewFamily"

    // Operation document
    override fun b(): String = document

    // Writes the operation variables
    override fun c(
        writer: h_2,
        customScalarAdapters: k_2,
        withDefaultValues: Boolean,
    ) {
        NameAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun a(): a_2<CreateNewFamilyData> = CreateNewFamilyAdapter.d()

    init {
        this.name = name
    }

    /**
     * Equality depends on name alone, so two requests for the same family name compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateNewFamilyMutation) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String = "CreateNewFamilyMutation(name=$name)"

    
     class CreateNewFamilyData(
        val createNewFamily: CreateNewFamilyPayload,
    ) : x_2.a_2 {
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

         /**
          * Only id is held because document selects only { id }.
          */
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
        /**
         * The \$ escape keeps $name a GraphQL variable.
         */
        val document: String
            get() = "mutation CreateNewFamily(\$name: String!) { createNewFamily(name: \$name) { id } }"
    }
}
