/*
 * Wraps the RemoveChildProfile mutation, which takes one profile ID and returns a Boolean.
 * serializeVariables passes this instance to RemoveChildProfileVariablesAdapter to write the
 * request variables, and the adapter from adapter() reads the response into Data. Equality,
 * hashing and the printed form are written by hand and depend on profileId alone.
 */
package app.graphql.operations

import app.family.api.RemoveChildProfileMutationAdapter
import app.family.api.RemoveChildProfileVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class RemoveChildProfileMutation(
  val profileId: String) : Mutation<RemoveChildProfileMutation.Data> {
  override fun id(): String = "17f4b2ee0d04eb65cd810678a6a41aabea541524c41e5261f4ae5b20bc21566c"

  override fun document(): String = RemoveChildProfileMutation.document

  /**
   * The same reference matches at once; otherwise only another RemoveChildProfileMutation with an
   * equal profileId does, so two instances built from "p1" are equal.
   */
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is RemoveChildProfileMutation) return false

    return profileId == other.profileId
  }

  /**
   * Derived from profileId only, so instances that are equal above always share a hash.
   */
  override fun hashCode(): Int = profileId.hashCode()

  override fun name(): String = "RemoveChildProfile"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun adapter(): Adapter<RemoveChildProfileMutation.Data> =
      RemoveChildProfileMutationAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    RemoveChildProfileVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * For profileId "p1" this yields RemoveChildProfileMutation(profileId=p1).
   */
  override fun toString(): String = "RemoveChildProfileMutation(profileId=$profileId)"

  companion object {
    /**
     * The property is a String, while the document types the variable as UUID!; the variable
     * profileId is passed to the server argument named id.
     */
    val document: String =
        "mutation RemoveChildProfile(\$profileId: UUID!) { removeChildProfile(id: \$profileId) }"
  }

  /**
   * removeChildProfile is the mutation's single Boolean result field.
   */
  public data class Data(
    public val removeChildProfile: Boolean
  ) : Mutation.Data
}
