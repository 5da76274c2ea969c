/*
 * Defines a variable-free query over the same myFamilyMemberships field as
 * MyFamilyMembershipsQuery, selecting only each membership's id, admin flag and
 * relationshipToDependant, together with the result type it decodes into. The client sends
 * document() and id(), and the adapter from adapter() turns the response into Data. Equality and
 * hashing go by class alone, since the query has no state.
 */
package app.graphql.operations

import app.device2.RelationshipToDependant
import app.family.api.MyFamilyMembershipsRelationshipQueryAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class MyFamilyMembershipsRelationshipQuery :
    Query<MyFamilyMembershipsRelationshipQuery.Data> {
  override fun id(): String = "162ca19cd86ac51f67ef4e44d41cea5724b869c2e9e7571359cea4953a980b15"

  override fun document(): String = MyFamilyMembershipsRelationshipQuery.document

  override fun name(): String = "MyFamilyMembershipsRelationship"

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * obj() wraps the adapter from the api package so it reads the response object into Data.
   */
  override fun adapter(): Adapter<MyFamilyMembershipsRelationshipQuery.Data> =
      MyFamilyMembershipsRelationshipQueryAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This query has no variables to serialize.
  }

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    // Unlike the fuller query, this asks for the membership id and no family data, giving one flat
    // record per membership.
    val document: String =
        "query MyFamilyMembershipsRelationship { myFamilyMemberships { id admin relationshipToDependant } }"
  }

  public data class Data(
    public val myFamilyMemberships: List<MyFamilyMembership>
  ) : Query.Data {
    /**
     * Properties follow the document's field order; id appears here but not in the fuller query's
     * membership type.
     */
    data class MyFamilyMembership(
      public val id: String,
      public val admin: Boolean,
      public val relationshipToDependant: RelationshipToDependant
    )
  }
}
