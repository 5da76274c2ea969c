/*
 * Reads and writes the data of GetMyFamilyIdsQuery: a required list of memberships, each holding a
 * required family object that holds only a required id string. The three adapters nest the same
 * way as the JSON. FamilyMembershipsAdapter reads the list key, FamilyMembershipAdapter reads each
 * membership's family key, and FamilyAdapter reads the id. Each inner level is wrapped in obj(),
 * so the nested adapter only sees the fields of its own object. A missing key at any level throws
 * through missingField and aborts the whole read.
 */
package app.family.api

import app.graphql.operations.GetMyFamilyIdsQuery.Data
import app.graphql.operations.GetMyFamilyIdsQuery.Data.MyFamilyMembership
import app.graphql.operations.GetMyFamilyIdsQuery.Data.MyFamilyMembership.Family
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FamilyMembershipsAdapter : Adapter<Data> {
    private val RESPONSE_KEYS = listOf("myFamilyMemberships")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _myFamilyMemberships: List<MyFamilyMembership>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // list() expects a JSON array; an empty array yields an empty list rather than an
                // error.
                0 -> _myFamilyMemberships = FamilyMembershipAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(_myFamilyMemberships ?: missingField(reader, "myFamilyMemberships"))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("myFamilyMemberships")
        // Writes the array and each membership's object markers; FamilyMembershipAdapter itself
        // writes only the family field.
        FamilyMembershipAdapter.obj().list().toJson(
            writer,
            customScalarAdapters,
            value.myFamilyMemberships
        )
    }

    private object FamilyMembershipAdapter : Adapter<MyFamilyMembership> {
        private val RESPONSE_KEYS = listOf("family")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                MyFamilyMembership {
            var _family: Family? = null
            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // obj() opens and closes the family object around FamilyAdapter's field loop.
                    0 -> _family = FamilyAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The family field stays null unless its key was seen, and missingField then throws.
            return MyFamilyMembership(
                family = _family ?: missingField(reader, "family")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MyFamilyMembership,
        ) {
            writer.name("family")
            FamilyAdapter.obj().toJson(writer, customScalarAdapters, value.family)
        }

        private object FamilyAdapter : Adapter<Family> {
            private val RESPONSE_KEYS = listOf("id")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                    Family {
                var _id: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_KEYS)) {
                        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // For {"myFamilyMemberships":[{"family":{"id":"f1"}}]} the three loops yield Data
                // with one membership whose family id is f1.
                return Family(
                    id = _id ?: missingField(reader, "id")
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: Family,
            ) {
                writer.name("id")
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
            }
        }
    }
}
