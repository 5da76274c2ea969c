/*
 * Turns measure units into short labels and numbers into "value label" strings. formatNumber
 * reuses formatUnit when unit info is given. unitWidth does not change the label, and units
 * outside the table fall back to MeasureUnit.toString.
 */
package app.format

import android.icu.util.MeasureUnit
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter

class UnitLabelFormatter : UnitNumberFormatter {
    override fun formatUnit(unit: MeasureUnit, unitWidth: UnitNumberFormatter.UnitWidth): String {
        return when (unit) {
            MeasureUnit.KILOGRAM -> "kg"
            MeasureUnit.POUND -> "lb"
            MeasureUnit.FOOT -> "ft"
            MeasureUnit.INCH -> "in"
            MeasureUnit.CENTIMETER -> "cm"
            MeasureUnit.MINUTE -> "min"
            MeasureUnit.HOUR -> "h"
            else -> unit.toString()
        }
    }

    override fun formatNumber(
        number: Double, unitInfo: UnitNumberFormatter.UnitInfo?, roundingInfo: UnitNumberFormatter.RoundingInfo?
    ): String {
        val unitLabel = unitInfo?.let { formatUnit(it.unit, it.unitWidth) }.orEmpty()
        // %s prints the Double's toString, so 70.0 with kilogram info gives "70.0 kg".
        return String.format("%s %s", number, unitLabel)
    }
}
