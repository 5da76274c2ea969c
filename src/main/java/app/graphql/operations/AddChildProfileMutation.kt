/*
 * Wraps one GraphQL mutation that creates a child profile in a family and returns only the new
 * profile's id. serializeVariables writes the constructor values as the $childProfile and
 * $familyId variables, document() supplies the fixed request text, and adapter() parses the reply
 * into Data. equals and hashCode both use the same two values, so instances built from equal
 * inputs compare equal and hash alike.
 */
package app.graphql.operations

import app.family.api.AddChildProfileAdapter
import app.family.api.AddChildProfileInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.device2.ChildProfileInput
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class AddChildProfileMutation(
  val childProfile: ChildProfileInput,
  val familyId: String,
) : Mutation<AddChildProfileMutation.Data> {
  override fun document(): String = Companion.document()

  /**
   * obj(false) wraps the generated adapter as an object adapter that does not buffer the response
   * first.
   */
  override fun adapter(): Adapter<Data> = AddChildProfileAdapter.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The adapter receives this instance and reads childProfile and familyId from it; withDefaults
    // is passed through unchanged.
    AddChildProfileInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddChildProfileMutation) return false
    if (childProfile != other.childProfile) return false
    if (familyId != other.familyId) return false

    return true
  }

  override fun hashCode(): Int {
    var hash = childProfile.hashCode()
    // Combines the hashes as 31 times the first plus the second, so hashes 2 and 5 give 2*31+5 =
    // 67; Int overflow wraps around silently.
    hash = hash * 31 + familyId.hashCode()
    return hash
  }

  override fun toString(): String =
      "AddChildProfileMutation(childProfile=$childProfile, familyId=$familyId)"

  override fun name(): String = "AddChildProfile"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Fixed operation identifier; nothing computes it from document(), so editing the document text
   * leaves it unchanged.
   */
  override fun id(): String = "918210005007a23c80b028fcc6784d06309682ee72a8f2be9fc8c03fd1d46617"


  companion object {
    fun document(): String = "mutation AddChildProfile(\$childProfile: ChildProfileInput!, \$familyId: UUID!) { addChildProfile(childProfile: \$childProfile, familyId: \$familyId) { id } }"
  }

  data class Data(
    val addChildProfile: AddChildProfile,
  ) : Mutation.Data {
    data class AddChildProfile(
      val id: String,
    )
  }
}
