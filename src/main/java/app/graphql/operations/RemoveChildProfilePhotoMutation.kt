package app.graphql.operations

import app.family.api.RemoveChildProfilePhotoMutationAdapter
import app.family.api.RemoveChildProfilePhotoVariablesAdapter
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

data class RemoveChildProfilePhotoMutation(
  val childProfileId: String) :
    u_2<RemoveChildProfilePhotoMutation.Data> {
  override fun id(): String = "2d51306877d82c12a1f6ca658b8137d9d28ed91e86abc2539f6e01ffb06a4475"

  override fun b(): String = RemoveChildProfilePhotoMutation.document

  /**
   * Equality and hashCode depend only on childProfileId, so two requests for the same profile are
   * interchangeable as keys.
   */
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is RemoveChildProfilePhotoMutation) return false

    return childProfileId == other.childProfileId
  }

  override fun hashCode(): Int = childProfileId.hashCode()

  override fun name(): String = "RemoveChildProfilePhoto"

  override fun a(): r4.a_2<RemoveChildProfilePhotoMutation.Data> =
      RemoveChildProfilePhotoMutationAdapter.d()

  override fun c(writer: h_2, customScalarAdapters: k_2, withDefaultValues: Boolean) {
    RemoveChildProfilePhotoVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun toString(): String = "RemoveChildProfilePhotoMutation(childProfileId=$childProfileId)"

  companion object {
    /**
     * The argument is named childProfileId here, whereas RemoveChildProfile passes its variable as
     * id. The escaped dollar signs stay literal GraphQL variables.
     */
    val document: String =
        "mutation RemoveChildProfilePhoto(\$childProfileId: UUID!) { removeChildProfilePhoto(childProfileId: \$childProfileId) }"
  }

  public data class Data(
    public val removeChildProfilePhoto: Boolean
  ) : x_2.a_2
}
