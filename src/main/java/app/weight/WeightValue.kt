/*
 * Holds a weight's display text, its unit abbreviation, and its kilogram value.
 */
package app.weight

data class WeightValue(
    val valueStr: String = "",
    val unitAbbreviation: String = "",
    val valueKg: Double? = null,
)
