/*
 * Lists how a person relates to a dependant, each tied to its wire string. A string outside the
 * eight listed values maps to UNKNOWN__, not OTHER.
 */
package app.device2

import com.apollographql.apollo.api.EnumType

enum class RelationshipToDependant(val value: String) {
    FATHER("FATHER"),
    MOTHER("MOTHER"),
    GRANDFATHER("GRANDFATHER"),
    GRANDMOTHER("GRANDMOTHER"),
    UNCLE("UNCLE"),
    AUNT("AUNT"),
    BABYSITTER("BABYSITTER"),
    OTHER("OTHER"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Finds the entry by comparing value with rawValue. An empty or unlisted string returns
         * UNKNOWN__, and so does a known one in a different case.
         */
        fun safeValueOf(rawValue: String): RelationshipToDependant {
            return entries.find { it.value == rawValue } ?: UNKNOWN__
        }

        /**
         * Names all eight relationships but not UNKNOWN__, and must change whenever a constant is
         * added above.
         */
        val type: EnumType = EnumType(
            "RelationshipToDependant", listOf(
                "FATHER",
                "MOTHER",
                "GRANDFATHER",
                "GRANDMOTHER",
                "UNCLE",
                "AUNT",
                "BABYSITTER",
                "OTHER",
            )
        )
    }
}
