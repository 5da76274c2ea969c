/*
 * Defines the RemoveFamilyMember mutation for Apollo. RemoveFamilyMemberVariablesAdapter writes
 * the member id as the UUID! variable familyMemberId. RemoveFamilyMemberMutationAdapter parses the
 * reply into Data, which holds a RemoveFamilyMember that carries back only an id. At all three
 * levels, equals and hashCode use the single held value, so equal ids give equal objects.
 */
package app.graphql.operations

import app.family.api.RemoveFamilyMemberMutationAdapter
import app.family.api.RemoveFamilyMemberVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class RemoveFamilyMemberMutation(
  val familyMemberId: String,
) : Mutation<RemoveFamilyMemberMutation.Data> {
  override fun name(): String = "RemoveFamilyMember"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun document(): String = DOCUMENT

  /**
   * The operation id is a constant that is independent of DOCUMENT in this class, so changing the
   * query text leaves it as it is.
   */
  override fun id(): String = "2e267bd6e96888bae883bcecc00d9168f03839731f7c68345f86062e8cc51519"

  override fun adapter(): Adapter<Data> = RemoveFamilyMemberMutationAdapter.obj()

  /**
   * Passes the whole mutation, not just familyMemberId, to the adapter, and forwards
   * withDefaultValues untouched.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = RemoveFamilyMemberVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemoveFamilyMemberMutation) return false
    return familyMemberId == other.familyMemberId
  }

  override fun hashCode(): Int = familyMemberId.hashCode()

  override fun toString(): String = "RemoveFamilyMemberMutation(familyMemberId=$familyMemberId)"

  class Data(
    val removeFamilyMember: RemoveFamilyMember,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return removeFamilyMember == other.removeFamilyMember
    }

    override fun hashCode(): Int = removeFamilyMember.hashCode()

    override fun toString(): String = "Data(removeFamilyMember=$removeFamilyMember)"

    /**
     * Mirrors the { id } selection. That is the only field requested, so nothing else about the
     * removed member is returned.
     */
    class RemoveFamilyMember(
      val id: String,
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveFamilyMember) return false
        return id == other.id
      }

      override fun hashCode(): Int = id.hashCode()

      override fun toString(): String = "RemoveFamilyMember(id=$id)"
    }
  }

  companion object {
    /**
     * The variable is named familyMemberId but is bound to the field's id argument. ${'$'} keeps
     * the dollar sign literal.
     */
    val DOCUMENT: String =
        "mutation RemoveFamilyMember(${'$'}familyMemberId: UUID!) { removeFamilyMember(id: ${'$'}familyMemberId) { id } }"
  }
}
