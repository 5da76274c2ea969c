package app.graphql.operations

import app.family.api.ResendInvitationMutationAdapter
import app.family.api.ResendInvitationVariablesAdapter
import r4.a_2
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

/**
 * Instances are equal exactly when invitationCode matches.
 */
class ResendInvitationMutation(
  val invitationCode: String,
) : u_2 {
  override fun name(): String = "ResendInvitation"

  override fun b(): String = DOCUMENT

  override fun id(): String = "d2e1b9009ed0af5db53964d78c64ec2bdc5788a8a755a499684b7ec26b0cdacb"

  override fun a(): a_2<Data> = ResendInvitationMutationAdapter.d()

  override fun c(
    writer: h_2,
    customScalarAdapters: k_2,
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
  ) : x_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return resendInvitation == other.resendInvitation
    }

    override fun hashCode(): Int = resendInvitation.hashCode()

    override fun toString(): String = "Data(resendInvitation=$resendInvitation)"

    /**
     * Only id is selected from the result, so it is the only field carried and compared.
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
     * invitationCode is sent as the `id` argument of resendInvitation and is declared UUID!, so it
     * must be a UUID string, not a free-form code. `${'$'}` yields a literal dollar.
     */
    val DOCUMENT: String =
        "mutation ResendInvitation(${'$'}invitationCode: UUID!) { resendInvitation(id: ${'$'}invitationCode) { id } }"
  }
}
