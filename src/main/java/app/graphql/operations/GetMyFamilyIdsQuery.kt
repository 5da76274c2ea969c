package app.graphql.operations

import app.family.api.FamilyMembershipsAdapter
import r4.B_2
import r4.a_2
import r4.b_2
import r4.k_2
import r4.x_2
import db.statement.h_2

class GetMyFamilyIdsQuery : B_2<GetMyFamilyIdsQuery.Data> {
    companion object {
        fun document(): String {
            return "query GetMyFamilyIds { myFamilyMemberships { family { id } } }"
        }
    }

    override fun name(): String = "GetMyFamilyIds"

    override fun id(): String = "fbfa2efec09f5a988dd5c120d749d93f83451bb852ce9aa045ad2adbd619b804"

    override fun b(): String = document()

    override fun a(): a_2<Data> = b_2.d(FamilyMembershipsAdapter)

    override fun c(
        writer: h_2,
        customScalarAdapters: k_2,
        withDefaultValues: Boolean
    ) {
        // No variables for this query
    }

    /**
     * Each membership holds a non-null family, so the list yields one family id per membership.
     */
    data class Data(
        val myFamilyMemberships: List<MyFamilyMembership>
    ) : x_2.a_2 {
        data class MyFamilyMembership(
            val family: Family,
        ) {
            data class Family(
                val id: String
            )
        }
    }

    /**
     * With no fields, any two instances of this class are equal, so they stand for the same
     * request.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Hashes by class alone so that equal instances hash alike, as equals requires.
     */
    override fun hashCode(): Int = this::class.hashCode()
}
