/*
 * Converts the family-memberships query response between JSON and the generated Data type, in both
 * directions. The outer adapter reads the single "myFamilyMemberships" key and hands its array to
 * MembershipAdapter wrapped by list() and obj(), so each array element is read as one object.
 * MembershipAdapter collects id, admin and relationshipToDependant, passes the last to
 * RelationshipAdapter, and rejects an element that lacks any of the three. Writing mirrors reading
 * and emits the names in the fixed order of the response lists.
 */
package app.family.api

import app.graphql.adapter.RelationshipAdapter
import app.device2.RelationshipToDependant
import app.graphql.operations.MyFamilyMembershipsRelationshipQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.list

object MyFamilyMembershipsRelationshipQueryAdapter: Adapter<MyFamilyMembershipsRelationshipQuery.Data> {
    /**
     * Reads and writes the fields inside one membership object but never opens or closes that
     * object, so it is only used through obj().
     */
    private object MembershipAdapter : Adapter<MyFamilyMembershipsRelationshipQuery.Data.MyFamilyMembership> {
        /**
         * The position of each name is the index matched in the when below: 0 is id, 1 is admin
         * and 2 is relationshipToDependant.
         */
        private val RESPONSE_NAMES = listOf("id", "admin", "relationshipToDependant")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyFamilyMembershipsRelationshipQuery.Data.MyFamilyMembership {
            var id: String? = null
            var admin: Boolean? = null
            var relationShip: RelationshipToDependant? = null
            // Each pass reads one key, and the loop ends when selectName returns an index outside
            // 0..2. A key that appears twice keeps its last value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> admin = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> relationShip = RelationshipAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // missingField throws, so an element without any one of the three keys fails the whole
            // parse instead of yielding a partial membership.
            if (id == null) {
                missingField(reader, "id")
            }
            if (admin == null) {
                missingField(reader, "admin")
            }
            if (relationShip == null) {
                missingField(reader, "relationshipToDependant")
            }
            return MyFamilyMembershipsRelationshipQuery.Data.MyFamilyMembership(
                id = id,
                admin = admin,
                relationshipToDependant = relationShip
            )
        }

        /**
         * Writes the three fields in a fixed order, whatever order they were read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyFamilyMembershipsRelationshipQuery.Data.MyFamilyMembership) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("admin")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.admin)
            writer.name("relationshipToDependant")
            RelationshipAdapter.toJson(writer, customScalarAdapters, value.relationshipToDependant)
        }
    }


    private val RESPONSE_NAMES = listOf("myFamilyMemberships")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyFamilyMembershipsRelationshipQuery.Data {
        var myFamilyMemberships: List<MyFamilyMembershipsRelationshipQuery.Data.MyFamilyMembership>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads a JSON array and obj() opens and closes each element, so an empty
                // array gives an empty list without calling MembershipAdapter.
                0 -> myFamilyMemberships = MembershipAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (myFamilyMemberships == null) {
            missingField(reader, "myFamilyMemberships")
        }
        return MyFamilyMembershipsRelationshipQuery.Data(
            myFamilyMemberships = myFamilyMemberships
        )
    }

    /**
     * Emits only the name-value pair, so the caller must open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyFamilyMembershipsRelationshipQuery.Data) {
        writer.name("myFamilyMemberships")
        MembershipAdapter.obj().list().toJson(writer, customScalarAdapters, value.myFamilyMemberships)
    }
}
