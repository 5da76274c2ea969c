/*
 * Converts between kilograms and pounds at 0.45359237 kg per pound, rounding to two decimals
 * through Locale.ROOT formatting. For example, 10 kg gives 22.05 lb.
 */
package app.units

import conversion.MassConverter
import java.util.Locale

class WeightConverter : MassConverter {
    override fun kgToPounds(kgs: Double): Double {
        val toImperial = kgs / 0.45359237
        return String.format(Locale.ROOT, "%.2f", toImperial).toDouble()
    }

    override fun poundsToKg(pounds: Double): Double {
        return String.format(Locale.ROOT, "%.2f", pounds * 0.45359237).toDouble()
    }

    companion object
}
