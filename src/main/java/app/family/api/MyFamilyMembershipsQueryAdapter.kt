/*
 * Converts the response of MyFamilyMembershipsQuery between JSON and Kotlin objects, with one
 * nested adapter per level of the result tree. The top adapter reads a list of memberships. Each
 * membership holds an admin flag, a relationshipToDependant value and a family, and each family
 * holds lists of members (each with an account) and of invitations, plus its id. Every fromJson
 * collects fields into nullable locals in whatever order they arrive, then checks each required
 * one with missingField before building the object. Every toJson writes the same fields back in
 * RESPONSE_NAMES order, with obj() and list() supplying the surrounding object and array brackets.
 */
package app.family.api

import app.device2.RelationshipToDependant
import app.graphql.adapter.RelationshipAdapter
import app.graphql.operations.MyFamilyMembershipsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object MyFamilyMembershipsQueryAdapter : Adapter<MyFamilyMembershipsQuery.Data> {
  /**
   * A field's position in this list is the number its when branch tests, so 0 selects
   * myFamilyMemberships.
   */
  private val RESPONSE_NAMES = listOf(
    "myFamilyMemberships"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyFamilyMembershipsQuery.Data {
    var _myFamilyMemberships: List<MyFamilyMembershipsQuery.Data.MyFamilyMembership>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj().list() reads a JSON array and opens each element as an object before
        // FamilyMembershipAdapter reads its fields; an empty array yields an empty list, which
        // passes the null check below.
        0 -> _myFamilyMemberships = FamilyMembershipAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val myFamilyMemberships = _myFamilyMemberships
    if (myFamilyMemberships == null) {
      // missingField throws, so an absent myFamilyMemberships stops parsing instead of producing
      // Data with a null list.
      missingField(reader, "myFamilyMemberships")
    }
    return MyFamilyMembershipsQuery.Data(
      myFamilyMemberships = myFamilyMemberships
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MyFamilyMembershipsQuery.Data,
  ) {
    writer.name("myFamilyMemberships")
    // Only the field name and value are written here; opening and closing the enclosing object is
    // left to whoever calls toJson, as obj() does for the nested adapters.
    FamilyMembershipAdapter.obj().list().toJson(writer, customScalarAdapters, value.myFamilyMemberships)
  }

  /**
   * Reads and writes one membership entry; the list adapter above calls it once per array element.
   */
  private object FamilyMembershipAdapter : Adapter<MyFamilyMembershipsQuery.Data.MyFamilyMembership> {
    private val RESPONSE_NAMES = listOf(
      "admin",
      "relationshipToDependant",
      "family"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyFamilyMembershipsQuery.Data.MyFamilyMembership {
      var _admin: Boolean? = null
      var _relationshipToDependant: RelationshipToDependant? = null
      var _family: MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family? = null
      while (true) {
        // Names may come in any order: for an entry that starts with family and then admin,
        // selectName returns 2 first and then 0, and each branch fills its own local.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _admin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // RelationshipAdapter turns the value into a RelationshipToDependant in both directions;
          // a repeated key simply overwrites the previous value.
          1 -> _relationshipToDependant = RelationshipAdapter.fromJson(reader, customScalarAdapters)
          2 -> _family =
              MembershipFamilyAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The three required fields are checked in declaration order, so when several are absent the
      // error names admin first.
      val admin = _admin
      if (admin == null) {
        missingField(reader, "admin")
      }
      val relationshipToDependant = _relationshipToDependant
      if (relationshipToDependant == null) {
        missingField(reader, "relationshipToDependant")
      }
      val family = _family
      if (family == null) {
        missingField(reader, "family")
      }
      // Arguments are passed by name, so the constructor's parameter order need not match
      // RESPONSE_NAMES.
      return MyFamilyMembershipsQuery.Data.MyFamilyMembership(
        admin = admin,
        relationshipToDependant = relationshipToDependant,
        family = family
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MyFamilyMembershipsQuery.Data.MyFamilyMembership,
    ) {
      // Output order follows RESPONSE_NAMES, and the nested family is wrapped by obj() so that its
      // fields land inside their own JSON object.
      writer.name("admin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.admin)
      writer.name("relationshipToDependant")
      RelationshipAdapter.toJson(writer, customScalarAdapters, value.relationshipToDependant)
      writer.name("family")
      MembershipFamilyAdapter.obj().toJson(writer, customScalarAdapters, value.family)
    }

    /**
     * Handles the family object of a membership, which carries two lists and an id.
     */
    private object MembershipFamilyAdapter :
        Adapter<MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family> {
      /**
       * members and invitations are arrays of objects, while id is a plain string.
       */
      private val RESPONSE_NAMES = listOf(
        "members",
        "invitations",
        "id"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family {
        var _members: List<MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member>? = null
        var _invitations: List<MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Invitation>? = null
        var _id: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Both lists go through list(), which calls the element adapter once per array entry,
            // and obj() wraps each entry in its own object.
            0 -> _members = FamilyMemberAdapter.obj().list().fromJson(reader, customScalarAdapters)
            1 -> _invitations = FamilyInvitationAdapter.obj().list().fromJson(reader, customScalarAdapters)
            2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Worked case: for an id of f1 followed by empty members and invitations arrays,
        // selectName yields 2, 0 and 1, all three locals end up non-null, and the result is a
        // Family with two empty lists; leaving out invitations would throw at the second check.
        val members = _members
        if (members == null) {
          missingField(reader, "members")
        }
        val invitations = _invitations
        if (invitations == null) {
          missingField(reader, "invitations")
        }
        val id = _id
        if (id == null) {
          missingField(reader, "id")
        }
        return MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family(
          members = members,
          invitations = invitations,
          id = id
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family,
      ) {
        writer.name("members")
        // Members are written before invitations and id, the same order as RESPONSE_NAMES,
        // although fromJson accepts any order.
        FamilyMemberAdapter.obj().list().toJson(writer,
            customScalarAdapters, value.members)
        writer.name("invitations")
        FamilyInvitationAdapter.obj().list().toJson(writer, customScalarAdapters,
            value.invitations)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
      }

      /**
       * Reads one invitation entry, whose names and email sit directly on the entry rather than
       * under an account object as they do for members.
       */
      private object FamilyInvitationAdapter :
          Adapter<MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Invitation> {
        private val RESPONSE_NAMES = listOf(
          "givenName",
          "familyName",
          "admin",
          "email",
          "id",
          "relationshipToDependant"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Invitation {
          var _givenName: String? = null
          var _familyName: String? = null
          var _admin: Boolean? = null
          var _email: String? = null
          var _id: String? = null
          var _relationshipToDependant: RelationshipToDependant? = null
          while (true) {
            // Indexes 0 to 5 follow RESPONSE_NAMES, so inserting a name in the middle of that list
            // means renumbering every later branch.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _givenName = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _familyName = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _admin = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              5 -> _relationshipToDependant = RelationshipAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // All six fields are required, and the first absent one in this order is the one
          // reported by missingField.
          val givenName = _givenName
          if (givenName == null) {
            missingField(reader, "givenName")
          }
          val familyName = _familyName
          if (familyName == null) {
            missingField(reader, "familyName")
          }
          val admin = _admin
          if (admin == null) {
            missingField(reader, "admin")
          }
          val email = _email
          if (email == null) {
            missingField(reader, "email")
          }
          val id = _id
          if (id == null) {
            missingField(reader, "id")
          }
          val relationshipToDependant = _relationshipToDependant
          if (relationshipToDependant == null) {
            missingField(reader, "relationshipToDependant")
          }
          return MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Invitation(
            givenName = givenName,
            familyName = familyName,
            admin = admin,
            email = email,
            id = id,
            relationshipToDependant = relationshipToDependant
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Invitation,
        ) {
          // Writes the six fields in the same order they are listed in RESPONSE_NAMES.
          writer.name("givenName")
          StringAdapter.toJson(writer, customScalarAdapters, value.givenName)
          writer.name("familyName")
          StringAdapter.toJson(writer, customScalarAdapters, value.familyName)
          writer.name("admin")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.admin)
          writer.name("email")
          StringAdapter.toJson(writer, customScalarAdapters, value.email)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("relationshipToDependant")
          RelationshipAdapter.toJson(writer, customScalarAdapters, value.relationshipToDependant)
        }
      }

      /**
       * Reads one member entry: the admin flag, id and relationshipToDependant sit on the member,
       * while the names and email come from the nested account object.
       */
      private object FamilyMemberAdapter :
          Adapter<MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member> {
        private val RESPONSE_NAMES = listOf(
          "account",
          "admin",
          "id",
          "relationshipToDependant"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member {
          var _account: MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member.Account? = null
          var _admin: Boolean? = null
          var _id: String? = null
          var _relationshipToDependant: RelationshipToDependant? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The account value is an object, so obj() brackets it before MemberAccountAdapter
              // reads its four strings.
              0 -> _account = MemberAccountAdapter.obj().fromJson(reader,
                  customScalarAdapters)
              1 -> _admin = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _relationshipToDependant = RelationshipAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // account is checked before admin, id and relationshipToDependant, so it is the field
          // named when several are absent.
          val account = _account
          if (account == null) {
            missingField(reader, "account")
          }
          val admin = _admin
          if (admin == null) {
            missingField(reader, "admin")
          }
          val id = _id
          if (id == null) {
            missingField(reader, "id")
          }
          val relationshipToDependant = _relationshipToDependant
          if (relationshipToDependant == null) {
            missingField(reader, "relationshipToDependant")
          }
          return MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member(
            account = account,
            admin = admin,
            id = id,
            relationshipToDependant = relationshipToDependant
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member,
        ) {
          // The account goes first, as its own nested object, mirroring the shape fromJson
          // expects.
          writer.name("account")
          MemberAccountAdapter.obj().toJson(writer, customScalarAdapters,
              value.account)
          writer.name("admin")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.admin)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("relationshipToDependant")
          RelationshipAdapter.toJson(writer, customScalarAdapters, value.relationshipToDependant)
        }

        /**
         * Innermost adapter of the tree; it deals only in strings, with no further nesting.
         */
        private object MemberAccountAdapter :
            Adapter<MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member.Account> {
          private val RESPONSE_NAMES = listOf(
            "givenName",
            "familyName",
            "id",
            "email"
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member.Account {
            var _givenName: String? = null
            var _familyName: String? = null
            var _id: String? = null
            var _email: String? = null
            while (true) {
              // givenName, familyName, id and email map to indexes 0 to 3, and any other index
              // ends the loop through the else branch.
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _givenName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _familyName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Each of the four strings is required, and a local is still null only when its name
            // never matched, which triggers missingField.
            val givenName = _givenName
            if (givenName == null) {
              missingField(reader, "givenName")
            }
            val familyName = _familyName
            if (familyName == null) {
              missingField(reader, "familyName")
            }
            val id = _id
            if (id == null) {
              missingField(reader, "id")
            }
            val email = _email
            if (email == null) {
              missingField(reader, "email")
            }
            return MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member.Account(
              givenName = givenName,
              familyName = familyName,
              id = id,
              email = email
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family.Member.Account,
          ) {
            // Written in RESPONSE_NAMES order; the enclosing object is opened by the obj() wrapper
            // in FamilyMemberAdapter.
            writer.name("givenName")
            StringAdapter.toJson(writer, customScalarAdapters, value.givenName)
            writer.name("familyName")
            StringAdapter.toJson(writer, customScalarAdapters, value.familyName)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("email")
            StringAdapter.toJson(writer, customScalarAdapters, value.email)
          }
        }
      }
    }
  }
}
