/*
 * Describes a GraphQL query with no arguments that fetches the myFamilyMemberships list, with each
 * entry's family, members, accounts and invitations, and the typed result tree it decodes into. To
 * send the request, the client reads document(), id() and serializeVariables, which writes nothing
 * here. The response JSON then goes to the adapter from adapter(), which builds Data. The query
 * holds no state, so all instances are interchangeable, as equals and hashCode reflect.
 */
package app.graphql.operations

import app.device2.RelationshipToDependant
import app.family.api.MyFamilyMembershipsQueryAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class MyFamilyMembershipsQuery : Query<MyFamilyMembershipsQuery.Data> {
  /**
   * A constant identifier, so every instance reports the same value.
   */
  override fun id(): String = "47adbe73b8645bb6f2ad0874e1054a6f8473951edb008d839a7e8bfd93588a69"

  override fun document(): String = MyFamilyMembershipsQuery.document

  override fun name(): String = "MyFamilyMemberships"

  /**
   * Names the top-level field data and types it as the schema's Query root object.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Response parsing is delegated to the adapter in the api package, wrapped by obj() to read a
   * JSON object into Data.
   */
  override fun adapter(): Adapter<MyFamilyMembershipsQuery.Data> =
      MyFamilyMembershipsQueryAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This query has no variables to serialize.
  }

  /**
   * With no properties to compare, any two instances are equal whenever their runtime classes
   * match, and null never is.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing the class object gives every instance the same hash, which keeps it consistent with
   * equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    // The selection nests membership, then family, then members, then account; the nested Data
    // classes mirror each level with properties in the same order.
    val document: String =
        "query MyFamilyMemberships { myFamilyMemberships { admin relationshipToDependant family { members { account { givenName familyName id email } admin id relationshipToDependant } invitations { givenName familyName admin email id relationshipToDependant } id } } }"
  }

  /**
   * Every property is non-nullable, so a family with no members or invitations holds an empty list
   * rather than null.
   */
  public data class Data(
    public val myFamilyMemberships: List<MyFamilyMembership>
  ) : Query.Data {
    data class MyFamilyMembership(
      public val admin: Boolean,
      public val relationshipToDependant: RelationshipToDependant,
      public val family: Family
    ) {
      data class Family(
        public val members: List<Member>,
        public val invitations: List<Invitation>,
        public val id: String
      ) {
        data class Invitation(
          public val givenName: String,
          public val familyName: String,
          public val admin: Boolean,
          public val email: String,
          public val id: String,
          public val relationshipToDependant: RelationshipToDependant
        )

        /**
         * A member's name and email sit in the nested account, while an invitation carries them
         * directly.
         */
        data class Member(
          public val account: Account,
          public val admin: Boolean,
          public val id: String,
          public val relationshipToDependant: RelationshipToDependant
        ) {
          data class Account(
            public val givenName: String,
            public val familyName: String,
            public val id: String,
            public val email: String
          )
        }
      }
    }
  }
}
