/*
 * Lists the three product lines by wire string, plus UNKNOWN__ for anything else.
 */
package app.device2

import com.apollographql.apollo.api.EnumType

enum class ProductLine(val value: String) {
    PLATINUM("PLATINUM"),
    GOLD("GOLD"),
    SILVER("SILVER"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "gold" yields UNKNOWN__, not GOLD.
         */
        fun safeValueOf(rawValue: String): ProductLine {
            return entries.find { it.value == rawValue } ?: UNKNOWN__
        }

        /**
         * Omits UNKNOWN__ and names only the three real lines.
         */
        val type: EnumType = EnumType(
            "ProductLine", listOf(
                "PLATINUM",
                "GOLD",
                "SILVER",
            )
        )
    }
}
