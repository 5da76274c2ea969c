/*
 * Describes a fixed GraphQL query with no variables that fetches the family id of each of the
 * caller's family memberships, in the form Apollo needs to send and parse it. Apollo reads the
 * name, id and document text to build the request, calls serializeVariables for its variables, and
 * then decodes the response through adapter() into the nested Data classes.
 */
package app.graphql.operations

import app.family.api.FamilyMembershipsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

class GetMyFamilyIdsQuery : Query<GetMyFamilyIdsQuery.Data> {
    companion object {
        fun document(): String {
            return "query GetMyFamilyIds { myFamilyMemberships { family { id } } }"
        }
    }

    override fun name(): String = "GetMyFamilyIds"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "fbfa2efec09f5a988dd5c120d749d93f83451bb852ce9aa045ad2adbd619b804"

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = FamilyMembershipsAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // No variables for this query
    }

    data class Data(
        val myFamilyMemberships: List<MyFamilyMembership>
    ) : Query.Data {
        data class MyFamilyMembership(
            val family: Family,
        ) {
            data class Family(
                val id: String
            )
        }
    }

    /**
     * The query has no properties, so any two instances compare equal, and hashCode uses only the
     * class so that it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
