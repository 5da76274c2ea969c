/*
 * Defines the ResendInvitation mutation for Apollo. ResendInvitationVariablesAdapter sends
 * invitationCode as a UUID! variable. ResendInvitationMutationAdapter parses the reply into Data,
 * which contains a ResendInvitation object with only an id. At each level, equals and hashCode use
 * the single held value, so objects built from equal values behave alike in sets and as map keys.
 */
package app.graphql.operations

import app.family.api.ResendInvitationMutationAdapter
import app.family.api.ResendInvitationVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class ResendInvitationMutation(
  val invitationCode: String,
) : Mutation<ResendInvitationMutation.Data> {
  override fun name(): String = "ResendInvitation"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun document(): String = DOCUMENT

  /**
   * A fixed operation id that is not computed from DOCUMENT here, so rewriting the query text
   * leaves this string untouched.
   */
  override fun id(): String = "d2e1b9009ed0af5db53964d78c64ec2bdc5788a8a755a499684b7ec26b0cdacb"

  override fun adapter(): Adapter<Data> = ResendInvitationMutationAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ResendInvitationVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResendInvitationMutation) return false
    return invitationCode == other.invitationCode
  }

  override fun hashCode(): Int = invitationCode.hashCode()

  override fun toString(): String = "ResendInvitationMutation(invitationCode=$invitationCode)"

  class Data(
    val resendInvitation: ResendInvitation,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return resendInvitation == other.resendInvitation
    }

    override fun hashCode(): Int = resendInvitation.hashCode()

    override fun toString(): String = "Data(resendInvitation=$resendInvitation)"

    /**
     * Carries only the id selected in DOCUMENT. No other field of the resent invitation reaches
     * the client.
     */
    class ResendInvitation(
      val id: String,
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResendInvitation) return false
        return id == other.id
      }

      override fun hashCode(): Int = id.hashCode()

      override fun toString(): String = "ResendInvitation(id=$id)"
    }
  }

  companion object {
    /**
     * invitationCode is declared as UUID! and passed as the field's id argument. ${'$'} yields the
     * literal dollar sign.
     */
    val DOCUMENT: String =
        "mutation ResendInvitation(${'$'}invitationCode: UUID!) { resendInvitation(id: ${'$'}invitationCode) { id } }"
  }
}
