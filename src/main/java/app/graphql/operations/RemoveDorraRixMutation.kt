package app.graphql.operations

import app.family.api.RemoveDorraRixMutationAdapter
import app.family.api.RemoveDorraRixVariablesAdapter
import r4.a_2
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

class RemoveDorraRixMutation(
  val id: String,
) : u_2 {
  override fun name(): String = "RemoveDorraRix"

  override fun b(): String = DOCUMENT

  override fun id(): String = "bbcf8bda35fc7a53d156d635f470be8773f12e87e9ffe983ff1aa4d17a657bce"

  override fun a(): a_2<Data> = RemoveDorraRixMutationAdapter.d()

  override fun c(
    writer: h_2,
    customScalarAdapters: k_2,
    withDefaultValues: Boolean,
  ): Unit = RemoveDorraRixVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveDorraRixMutation) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "RemoveDorraRixMutation(id=$id)"

  /**
   * The mutation selects no subfields, so the result is a plain Boolean rather than a nested
   * object.
   */
  class Data(
    val removeDorraRix: Boolean,
  ) : x_2.a_2 {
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
     * `${'$'}` emits a literal dollar so `$id` stays a GraphQL variable instead of a Kotlin
     * template; id must be a non-null UUID string.
     */
    val DOCUMENT: String =
        "mutation RemoveDorraRix(${'$'}id: UUID!) { removeDorraRix(id: ${'$'}id) }"
  }
}
