package app.family.api

import app.graphql.adapter.RelationshipAdapter
import app.device2.RelationshipToDependant
import app.graphql.operations.MyFamilyMembershipsRelationshipQuery

/**
 * Reads and writes the query result, whose only key is "myFamilyMemberships". Each list element
 * goes through MembershipAdapter.
 */
object MyFamilyMembershipsQueryAdapter2: r4.a_2<MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData> {
    private object MembershipAdapter : r4.a_2<MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData.RelationshipMembership> {
        /**
         * Order matters: the index matched in the loop below is the position in this list, so 0 is
         * "id", 1 is "admin" and 2 is "relationshipToDependant".
         */
        private val RESPONSE_NAMES = listOf("id", "admin", "relationshipToDependant")
        override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData.RelationshipMembership {
            var id: String? = null
            var admin: Boolean? = null
            var relationShip: RelationshipToDependant? = null
            // Keys may come in any order. Any result other than 0, 1 or 2 ends the loop.
            loop@ while (true) {
                when (reader.M1(RESPONSE_NAMES)) {
                    0 -> id = r4.b_2.a.b(reader, customScalarAdapters)
                    1 -> admin = r4.b_2.f.b(reader, customScalarAdapters)
                    2 -> relationShip = RelationshipAdapter.b(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Each field still null after the loop is checked on its own, under its response name.
            if (id == null) {
                r4.f_2.a(reader, "id")
            }
            if (admin == null) {
                r4.f_2.a(reader, "admin")
            }
            if (relationShip == null) {
                r4.f_2.a(reader, "relationshipToDependant")
            }
            return MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData.RelationshipMembership(
                id = id,
                admin = admin,
                relationshipToDependant = relationShip
            )
        }

        /**
         * Writes each key before its value, in the same order as RESPONSE_NAMES.
         */
        override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData.RelationshipMembership) {
            writer.G0("id")
            r4.b_2.a.a(writer, customScalarAdapters, value.id)
            writer.G0("admin")
            r4.b_2.f.a(writer, customScalarAdapters, value.admin)
            writer.G0("relationshipToDependant")
            RelationshipAdapter.a(writer, customScalarAdapters, value.relationshipToDependant)
        }
    }


    private val RESPONSE_NAMES = listOf("myFamilyMemberships")

    override fun b(reader: v4.f_2, customScalarAdapters: r4.k_2): MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData {
        var myFamilyMemberships: List<MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData.RelationshipMembership>? = null
        loop@ while (true) {
            when (reader.M1(RESPONSE_NAMES)) {
                // The write path below builds the same wrapped adapter, so a change here must be
                // made there too.
                0 -> myFamilyMemberships = r4.b_2.a(r4.b_2.d(MembershipAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (myFamilyMemberships == null) {
            r4.f_2.a(reader, "myFamilyMemberships")
        }
        return MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData(
            myFamilyMemberships = myFamilyMemberships
        )
    }

    override fun a(writer: v4.h_2, customScalarAdapters: r4.k_2, value: MyFamilyMembershipsRelationshipQuery.MyFamilyMembershipsRelationshipData) {
        writer.G0("myFamilyMemberships")
        r4.b_2.a(r4.b_2.d(MembershipAdapter, false, 1, null)).a(writer, customScalarAdapters, value.myFamilyMemberships)
    }
}
