/*
 * Wraps a GraphQL mutation that updates one family member's data and returns that member's id. The
 * id and memberData properties become the $id and $memberData variables, and the document forwards
 * $memberData to the server field's familyMember argument. The property id and the method id() are
 * separate: the property is the member's id, while id() returns the fixed operation identifier.
 */
package app.graphql.operations

import app.family.api.FamilyMemberInputAdapter
import app.family.api.UpdateFamilyMemberMutationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import app.device2.FamilyMemberUpdateInput
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class UpdateFamilyMembershipMutation(
  val id: String,
  val memberData: FamilyMemberUpdateInput,
) : Mutation<UpdateFamilyMembershipMutation.Data> {
  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = UpdateFamilyMemberMutationAdapter.obj(false)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // The adapter reads both id and memberData from this instance when writing the variables.
    FamilyMemberInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateFamilyMembershipMutation) return false
    if (id != other.id) return false
    if (memberData != other.memberData) return false

    return true
  }

  override fun hashCode(): Int {
    var hash = id.hashCode()
    // Folds id first, then memberData: hashes 3 and 7 give 3*31+7 = 100.
    hash = hash * 31 + memberData.hashCode()
    return hash
  }

  override fun toString(): String =
      "UpdateFamilyMembershipMutation(id=$id, memberData=$memberData)"

  override fun name(): String = "UpdateFamilyMembership"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Operation identifier, unrelated to the id property holding the member's id.
   */
  override fun id(): String = "24b53c3126abd98e66a817cb95404e49747b6cc654e31b5ffd5a9dd2370768af"


  companion object {
    /**
     * The operation is named UpdateFamilyMembership but calls the server field updateFamilyMember,
     * which is why the response key in Data is updateFamilyMember.
     */
    fun document(): String = "mutation UpdateFamilyMembership(\$id: UUID!, \$memberData: FamilyMemberUpdateInput!) { updateFamilyMember(id: \$id, familyMember: \$memberData) { id } }"
  }

  data class Data(
    val updateFamilyMember: UpdateFamilyMember,
  ) : Mutation.Data {
    data class UpdateFamilyMember(
      val id: String,
    )
  }
}
