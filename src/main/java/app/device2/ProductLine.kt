package app.device2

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
         * Unmatched strings, including lowercase names, fall back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ProductLine {
            return entries.find { it.value == rawValue } ?: UNKNOWN__
        }

        /**
         * Omits UNKNOWN__; mirror entry changes here.
         */
        val type: r4.n_2 = r4.n_2(
            "ProductLine", listOf(
                "PLATINUM",
                "GOLD",
                "SILVER",
            )
        )
    }
}
