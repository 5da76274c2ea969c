/*
 * Converts heights between centimetres and feet and inches at 2.54 cm per inch. Centimetre results
 * are rounded to two decimals, and inch results to whole inches.
 */
package app.units

import conversion.HeightConverter
import java.util.Locale
import kotlin.math.roundToInt

class LengthConverter : HeightConverter {
    override fun feetAndInchesToCm(feet: Double, inches: Double): Double {
        // For example, 5 ft 10 in becomes 70 in, and 70 × 2.54 gives 177.8 cm.
        val toImperial = (feet * 12 + inches) * 2.54
        return String.format(Locale.ROOT, "%.2f", toImperial).toDouble()
    }

    override fun inchesToCm(inches: Double): Double {
        return String.format(Locale.ROOT, "%.2f", inches * 2.54).toDouble()
    }

    override fun cmToFeetAndInches(cm: Double): Pair<Int, Int> {
        return inchesToFeetAndInches(cmToInches(cm))
    }

    override fun inchesToFeetAndInches(inches: Int): Pair<Int, Int> {
        // For example, 70 inches gives 5 ft and 10 in. Negative input gives negative parts.
        val ft = inches / 12
        val inx = inches % 12
        return ft to inx
    }

    override fun cmToInches(cm: Double): Int {
        val inches = cm / 2.54
        // For example, 180 cm is 70.87 in, which rounds to 71.
        return inches.roundToInt()
    }

    companion object
}
