/*
 * Converts heights between centimetres, inches, and feet with inches; whole-number results come
 * back as Int.
 */
package conversion

interface HeightConverter {
    fun feetAndInchesToCm(feet: Double, inches: Double): Double

    fun inchesToCm(inches: Double): Double

    fun cmToFeetAndInches(cm: Double): Pair<Int, Int>

    fun inchesToFeetAndInches(inches: Int): Pair<Int, Int>

    fun cmToInches(cm: Double): Int
}
