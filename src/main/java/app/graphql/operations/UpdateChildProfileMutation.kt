/*
 * Wraps a GraphQL mutation that updates an existing child profile and returns its id. The Kotlin
 * property profileId is sent as the $profileId variable, and the document passes that variable to
 * the server field's id argument, while childProfile carries the new values. serializeVariables
 * hands this instance to an input adapter that reads both properties, and adapter() parses the
 * reply into Data.
 */
package app.graphql.operations

import app.family.api.ChildProfileIdentityInputAdapter
import app.family.api.UpdateChildProfileMutationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.device2.ChildProfileInput
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class UpdateChildProfileMutation(
  val childProfile: ChildProfileInput,
  val profileId: String,
) : Mutation<UpdateChildProfileMutation.Data> {
  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = UpdateChildProfileMutationAdapter.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The adapter reads childProfile and profileId from this instance and honours withDefaults as
    // the caller passes it.
    ChildProfileIdentityInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateChildProfileMutation) return false
    if (childProfile != other.childProfile) return false
    if (profileId != other.profileId) return false

    return true
  }

  override fun hashCode(): Int {
    var hash = childProfile.hashCode()
    // Same 31-based fold as elsewhere, childProfile first: hashes 4 and 9 give 4*31+9 = 133.
    hash = hash * 31 + profileId.hashCode()
    return hash
  }

  override fun toString(): String =
      "UpdateChildProfileMutation(childProfile=$childProfile, profileId=$profileId)"

  override fun name(): String = "UpdateChildProfile"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Fixed operation identifier; it is not derived from document() at runtime, so changing the
   * document leaves it as is.
   */
  override fun id(): String = "c878507e780b6b1be92ddfc3b770029b7fd28a326263557d8b2f0060989eaf6b"


  companion object {
    /**
     * The escaped dollar signs keep the GraphQL variables literal; note $profileId is bound to the
     * argument named id.
     */
    fun document(): String = "mutation UpdateChildProfile(\$childProfile: ChildProfileInput!, \$profileId: UUID!) { updateChildProfile(childProfile: \$childProfile, id: \$profileId) { id } }"
  }

  data class Data(
    val updateChildProfile: UpdateChildProfile,
  ) : Mutation.Data {
    data class UpdateChildProfile(
      val id: String,
    )
  }
}
