package app.graphql.operations

import app.device2.RelationshipToDependant
import app.family.api.MyFamilyMembershipsRelationshipQueryAdapter
import r4.B_2
import r4.d
import r4.k_2
import r4.x_2
import db.statement.h_2

class MyFamilyMembershipsRelationshipQuery :
    B_2<MyFamilyMembershipsRelationshipQuery.Data> {
  override fun id(): String = "162ca19cd86ac51f67ef4e44d41cea5724b869c2e9e7571359cea4953a980b15"

  override fun b(): String = MyFamilyMembershipsRelationshipQuery.document

  override fun name(): String = "MyFamilyMembershipsRelationship"

  override fun a(): r4.a_2<MyFamilyMembershipsRelationshipQuery.Data> =
      MyFamilyMembershipsRelationshipQueryAdapter.d()

  override fun c(writer: h_2, customScalarAdapters: k_2, withDefaultValues: Boolean) {
    // This query has no variables to serialize.
  }

  /**
   * There are no variables, so all instances compare equal, and hashCode is per class to match.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    // Same root field as MyFamilyMembershipsQuery, but only id, admin and relationshipToDependant
    // are selected. Unlike that query, it includes the membership id.
    val document: String =
        "query MyFamilyMembershipsRelationship { myFamilyMemberships { id admin relationshipToDependant } }"
  }

  public data class Data(
    public val myFamilyMemberships: List<MyFamilyMembership>
  ) : x_2.a_2 {
    data class MyFamilyMembership(
      public val id: String,
      public val admin: Boolean,
      public val relationshipToDependant: RelationshipToDependant
    )
  }
}
