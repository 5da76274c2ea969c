/*
 * Converts masses between kilograms and pounds, both ways, as Doubles.
 */
package conversion

interface MassConverter {
    fun kgToPounds(kgs: Double): Double

    fun poundsToKg(pounds: Double): Double
}
