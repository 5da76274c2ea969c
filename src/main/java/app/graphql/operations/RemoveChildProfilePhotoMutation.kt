/*
 * Wraps the RemoveChildProfilePhoto mutation, which takes one child profile ID and returns a
 * Boolean. serializeVariables passes this instance to RemoveChildProfilePhotoVariablesAdapter to
 * write the request variables, and the adapter from adapter() reads the response into Data.
 * Hand-written equals, hashCode and toString depend on childProfileId alone, so two mutations for
 * the same child are interchangeable.
 */
package app.graphql.operations

import app.family.api.RemoveChildProfilePhotoMutationAdapter
import app.family.api.RemoveChildProfilePhotoVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

data class RemoveChildProfilePhotoMutation(
  val childProfileId: String) :
    Mutation<RemoveChildProfilePhotoMutation.Data> {
  override fun id(): String = "2d51306877d82c12a1f6ca658b8137d9d28ed91e86abc2539f6e01ffb06a4475"

  override fun document(): String = RemoveChildProfilePhotoMutation.document

  /**
   * The same reference matches at once; otherwise only another RemoveChildProfilePhotoMutation
   * with an equal childProfileId does, so instances built from "c1" are equal.
   */
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is RemoveChildProfilePhotoMutation) return false

    return childProfileId == other.childProfileId
  }

  /**
   * Derived from childProfileId only, keeping it consistent with equals.
   */
  override fun hashCode(): Int = childProfileId.hashCode()

  override fun name(): String = "RemoveChildProfilePhoto"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun adapter(): Adapter<RemoveChildProfilePhotoMutation.Data> =
      RemoveChildProfilePhotoMutationAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    RemoveChildProfilePhotoVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * For childProfileId "c1" this yields RemoveChildProfilePhotoMutation(childProfileId=c1).
   */
  override fun toString(): String = "RemoveChildProfilePhotoMutation(childProfileId=$childProfileId)"

  companion object {
    /**
     * The variable and the argument share the name childProfileId. The variable is typed UUID!
     * though the property is a String, and the escaped dollar signs keep the text literal.
     */
    val document: String =
        "mutation RemoveChildProfilePhoto(\$childProfileId: UUID!) { removeChildProfilePhoto(childProfileId: \$childProfileId) }"
  }

  /**
   * removeChildProfilePhoto is the mutation's single Boolean result field.
   */
  public data class Data(
    public val removeChildProfilePhoto: Boolean
  ) : Mutation.Data
}
