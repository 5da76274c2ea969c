package app.graphql.operations

import app.family.api.AssignChildProfileMutationAdapter
import app.family.api.DorraRixIdsInputAdapter
import r4.a_2
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

/**
 * Links one child profile to one family product. Both IDs are required (UUID! in document) and are
 * held as non-null Strings.
 */
class AssignChildProfileToDorraRixMutation(
    childProfileId: String,
    dorraRixId: String,
) : u_2<AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData> {
    
    /**
     * Treated as a UUID by the document, yet no format check is made here; any String is accepted.
     */
    val childProfileId: String

    
    val dorraRixId: String

    /**
     * Fixed hex string, unaffected by the two IDs.
     */
    override fun id(): String = "036d9e85e6a307ce246ebdd2d7fdfb2fd5771d069a15c5302685eaf237e46173"

    
    override fun name(): String = "AssignChildProfileToDorraRix"

    // Operation document
    override fun b(): String = document

    // Writes the operation variables
    override fun c(
        writer: h_2,
        customScalarAdapters: k_2,
        withDefaultValues: Boolean,
    ) {
        DorraRixIdsInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun a(): a_2<AssignChildProfileToDorraRixData> =
        AssignChildProfileMutationAdapter.d()

    /**
     * Each val is assigned exactly once here, as Kotlin requires for vals declared without
     * initializers.
     */
    init {
        this.childProfileId = childProfileId
        this.dorraRixId = dorraRixId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignChildProfileToDorraRixMutation) return false
        if (childProfileId != other.childProfileId) return false
        if (dorraRixId != other.dorraRixId) return false
        return true
    }

    override fun hashCode(): Int {
        // Swapping the two IDs changes the hash. With hashes 3 and 7 this gives 3*31+7 = 100,
        // against 7*31+3 = 220.
        return childProfileId.hashCode() * 31 + dorraRixId.hashCode()
    }

    override fun toString(): String =
        "AssignChildProfileToDorraRixMutation(childProfileId=$childProfileId, dorraRixId=$dorraRixId)"

     /**
      * Equality and hash delegate entirely to the single payload.
      */
     class AssignChildProfileToDorraRixData(
        val assignChildProfileToDorraRix: AssignChildProfileToDorraRixPayload,
    ) : x_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssignChildProfileToDorraRixData) return false
            if (assignChildProfileToDorraRix != other.assignChildProfileToDorraRix) return false
            return true
        }

        override fun hashCode(): Int {
            return assignChildProfileToDorraRix.hashCode()
        }

        override fun toString(): String = "Data(assignChildProfileToDorraRix=$assignChildProfileToDorraRix)"

         /**
          * Only id is held because the document selects only { id }.
          */
         class AssignChildProfileToDorraRixPayload(
            val id: String,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AssignChildProfileToDorraRixPayload) return false
                if (id != other.id) return false
                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String = "AssignChildProfileToDorraRix(id=$id)"
        }
    }

    companion object {
        /**
         * The \$ escapes keep the GraphQL variables literal.
         */
        val document: String
            get() = "mutation AssignChildProfileToDorraRix(\$childProfileId: UUID!, \$dorraRixId: UUID!) { assignChildProfileToDorraRix(childProfileId: \$childProfileId, dorraRixId: \$dorraRixId) { id } }"
    }
}
