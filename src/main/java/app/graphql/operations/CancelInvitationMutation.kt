/*
 * Carries the CancelInvitation GraphQL mutation. InvitationCodeAdapter.serializeVariables writes
 * out one invitation code, and CancelInvitationMutationAdapter reads the reply into
 * CancelInvitationData. The code is the only value the class holds, so equality, hashing and
 * toString all rest on it. The reply's payload carries only the id field.
 */
package app.graphql.operations

import app.family.api.CancelInvitationMutationAdapter
import app.family.api.InvitationCodeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

/**
 * This operation performs a mutation to cancel an invitation based on the provided invitation code.
 * @param invitationCode The UUID of the invitation (must not be null).
 */

class CancelInvitationMutation(
    invitationCode: String,
) : Mutation<CancelInvitationMutation.CancelInvitationData> {
    
    /**
     * The document types this as UUID!, and it is held as a String.
     */
    val invitationCode: String

    /**
     * This value is constant for the operation and independent of invitationCode.
     */
    override fun id(): String = "f3d21c0a6490d80c2c1c83cd3231640e49ccf30072c7339a4580747d6af502e3"

    
    override fun name(): String = "CancelInvitation"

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
        // Calls the adapter's serializeVariables and passes this instance and the caller's flags
        // unchanged.
        InvitationCodeAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<CancelInvitationData> = CancelInvitationMutationAdapter.obj()

    init {
        this.invitationCode = invitationCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelInvitationMutation) return false
        if (invitationCode != other.invitationCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Equal codes give equal hashes, which matches equals, since equals compares only this
        // field.
        return invitationCode.hashCode()
    }

    override fun toString(): String = "CancelInvitationMutation(invitationCode=$invitationCode)"

    
     /**
      * It is nested rather than inner, so it keeps no reference to the mutation.
      */
     class CancelInvitationData(
        val cancelInvitation: CancelInvitationPayload,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelInvitationData) return false
            if (cancelInvitation != other.cancelInvitation) return false
            return true
        }

        override fun hashCode(): Int {
            return cancelInvitation.hashCode()
        }

        override fun toString(): String = "Data(cancelInvitation=$cancelInvitation)"

         /**
          * Its id is the only field the document selects from cancelInvitation.
          */
         class CancelInvitationPayload(
            val id: String,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CancelInvitationPayload) return false
                if (id != other.id) return false
                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String = "CancelInvitation(id=$id)"
        }
    }

    companion object {
        val document: String
            get() = "mutation CancelInvitation(\$invitationCode: UUID!) { cancelInvitation(id: \$invitationCode) { id } }"
    }
}
