/*
 * Lists product classes by their wire string, with UNKNOWN__ as the fallback for strings not
 * listed.
 */
package app.device2

import com.apollographql.apollo.api.EnumType

enum class ProductClass(val value: String) {
    SWING("SWING"),
    SEAT("SEAT"),
    BASSINET("BASSINET"),
    PLAYARD("PLAYARD"),
    ROCKER("ROCKER"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Returns the entry whose value equals rawValue exactly. Any other input, such as
         * "Rocker", falls back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProductClass {
            return entries.find { it.value == rawValue } ?: UNKNOWN__
        }

        /**
         * Holds the five known names and leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType(
            "ProductClass", listOf(
                "SWING",
                "SEAT",
                "BASSINET",
                "PLAYARD",
                "ROCKER",
            )
        )
    }
}
