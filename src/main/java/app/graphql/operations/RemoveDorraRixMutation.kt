/*
 * Defines the RemoveDorraRix mutation for Apollo. serializeVariables hands this object to
 * RemoveDorraRixVariablesAdapter to write the UUID! variable. adapter() parses the reply into
 * Data, whose only field is the Boolean removeDorraRix result. Two mutations with the same id are
 * equal and hash alike.
 */
package app.graphql.operations

import app.family.api.RemoveDorraRixMutationAdapter
import app.family.api.RemoveDorraRixVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class RemoveDorraRixMutation(
  val id: String,
) : Mutation<RemoveDorraRixMutation.Data> {
  override fun name(): String = "RemoveDorraRix"

  /**
   * The root is a "data" field typed as the Mutation object, and it is rebuilt on every call
   * rather than cached.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun document(): String = DOCUMENT

  /**
   * Returns a fixed id string unchanged. Nothing here derives it from DOCUMENT, so editing the
   * query text does not change it.
   */
  override fun id(): String = "bbcf8bda35fc7a53d156d635f470be8773f12e87e9ffe983ff1aa4d17a657bce"

  override fun adapter(): Adapter<Data> = RemoveDorraRixMutationAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = RemoveDorraRixVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveDorraRixMutation) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "RemoveDorraRixMutation(id=$id)"

  class Data(
    val removeDorraRix: Boolean,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return removeDorraRix == other.removeDorraRix
    }

    override fun hashCode(): Int = removeDorraRix.hashCode()

    override fun toString(): String = "Data(removeDorraRix=$removeDorraRix)"
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, so the query declares $id instead of Kotlin splicing in
     * the id property.
     */
    val DOCUMENT: String =
        "mutation RemoveDorraRix(${'$'}id: UUID!) { removeDorraRix(id: ${'$'}id) }"
  }
}
