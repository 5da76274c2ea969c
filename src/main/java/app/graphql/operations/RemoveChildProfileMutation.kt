package app.graphql.operations

import app.family.api.RemoveChildProfileMutationAdapter
import app.family.api.RemoveChildProfileVariablesAdapter
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

data class RemoveChildProfileMutation(
  val profileId: String) : u_2<RemoveChildProfileMutation.Data> {
  override fun id(): String = "17f4b2ee0d04eb65cd810678a6a41aabea541524c41e5261f4ae5b20bc21566c"

  override fun b(): String = RemoveChildProfileMutation.document

  /**
   * Written out to match what the data class would generate: two mutations are equal only when
   * profileId matches.
   */
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is RemoveChildProfileMutation) return false

    return profileId == other.profileId
  }

  /**
   * Hashes the same single field that equals compares.
   */
  override fun hashCode(): Int = profileId.hashCode()

  override fun name(): String = "RemoveChildProfile"

  override fun a(): r4.a_2<RemoveChildProfileMutation.Data> =
      RemoveChildProfileMutationAdapter.d()

  override fun c(writer: h_2, customScalarAdapters: k_2, withDefaultValues: Boolean) {
    RemoveChildProfileVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun toString(): String = "RemoveChildProfileMutation(profileId=$profileId)"

  companion object {
    /**
     * The document declares profileId as UUID!, but here it is held as a plain String whose format
     * is not checked.
     */
    val document: String =
        "mutation RemoveChildProfile(\$profileId: UUID!) { removeChildProfile(id: \$profileId) }"
  }

  public data class Data(
    public val removeChildProfile: Boolean
  ) : x_2.a_2
}
