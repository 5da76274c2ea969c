/*
 * Models the mutation that links a child profile to a DorraRix. The two UUIDs, held as Strings, go
 * out through DorraRixIdsInputAdapter. The reply comes back through
 * AssignChildProfileMutationAdapter as AssignChildProfileToDorraRixData, with one payload carrying
 * the id that the document selects. Equality and hashing depend on both ids, taken in the order
 * childProfileId then dorraRixId.
 */
package app.graphql.operations

import app.family.api.AssignChildProfileMutationAdapter
import app.family.api.DorraRixIdsInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

/**
 * Both constructor values are required, and the document declares each as UUID! with no default.
 */
class AssignChildProfileToDorraRixMutation(
    childProfileId: String,
    dorraRixId: String,
) : Mutation<AssignChildProfileToDorraRixMutation.AssignChildProfileToDorraRixData> {
    
    val childProfileId: String

    
    val dorraRixId: String

    /**
     * This id stays the same for every instance, whatever the variables are.
     */
    override fun id(): String = "036d9e85e6a307ce246ebdd2d7fdfb2fd5771d069a15c5302685eaf237e46173"

    
    override fun name(): String = "AssignChildProfileToDorraRix"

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
        // Forwards this instance and the caller's flags; nothing is written here directly.
        DorraRixIdsInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<AssignChildProfileToDorraRixData> =
        AssignChildProfileMutationAdapter.obj()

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
        // The order matters, because swapping the two ids changes the hash: hashes 1 and 2 give
        // 1*31+2 = 33, against 2*31+1 = 63.
        return childProfileId.hashCode() * 31 + dorraRixId.hashCode()
    }

    override fun toString(): String =
        "AssignChildProfileToDorraRixMutation(childProfileId=$childProfileId, dorraRixId=$dorraRixId)"

     /**
      * Holds the reply's data, and as a nested class it keeps no link to the mutation instance.
      */
     class AssignChildProfileToDorraRixData(
        val assignChildProfileToDorraRix: AssignChildProfileToDorraRixPayload,
    ) : Mutation.Data {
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
          * It is compared and hashed only by id, the one field the document requests.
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
        val document: String
            get() = "mutation AssignChildProfileToDorraRix(\$childProfileId: UUID!, \$dorraRixId: UUID!) { assignChildProfileToDorraRix(childProfileId: \$childProfileId, dorraRixId: \$dorraRixId) { id } }"
    }
}
