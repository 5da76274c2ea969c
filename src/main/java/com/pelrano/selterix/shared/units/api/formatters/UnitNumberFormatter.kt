package com.pelrano.selterix.shared.units.api.formatters

import android.icu.util.MeasureUnit
import java.math.RoundingMode

/**
 * Formats a [Double] or a [MeasureUnit] as a String for display.
 */
interface UnitNumberFormatter {

    /**
     * Thrown when methods in this class encounter unsupported [MeasureUnit]s that we do not handle.
     */
    class UnsupportedUnitException(private val unit: MeasureUnit) : Exception() {
        /**
         * Overridden so the offending unit appears in the exception text.
         */
        override val message = "Unknown/Unsupported MeasureUnit: ${unit}."
    }

    data class UnitInfo(
        val unit: MeasureUnit,
        val unitWidth: UnitWidth
    )

    data class RoundingInfo(val scale: Int, val roundingMode: RoundingMode) {
        /**
         * Scale 0 with HALF_UP rounds to whole numbers, with ties going away from zero: 2.5
         * becomes 3 and -2.5 becomes -3.
         */
        companion object RoundingInfoFactory {
            /** Returns a Rounding Instance that provides sane default values for formatting numbers. */
            fun createDefault(): RoundingInfo = RoundingInfo(0, RoundingMode.HALF_UP)
        }
    }

    /**
     * Width in which a unit is written: [NARROW], [SHORT] or [WIDE].
     */
    enum class UnitWidth {
        NARROW, SHORT, WIDE;
    }

    fun formatUnit(unit: MeasureUnit, width: UnitWidth): String

    fun formatNumber(number: Double, unitInfo: UnitInfo? = null, roundingInfo: RoundingInfo? = null): String
}
