/*
 * Formats numbers with optional rounding and measurement units through ICU in the default locale,
 * and maps a fixed set of length and weight units to short symbol strings. format builds an ICU
 * formatter in steps: locale first, then rounding if RoundingInfo is given, then the unit if
 * UnitInfo is given. symbol looks up a unit symbol in a per-instance cache keyed by UnitInfo and
 * fills it from unitSymbol on a miss. format does not use that cache.
 */
package com.pelrano.selterix.tools.formatparse

import android.icu.number.NumberFormatter as NF
import android.icu.number.NumberFormatter.GroupingStrategy
import android.icu.number.NumberFormatter.UnitWidth
import android.icu.number.Precision
import android.icu.util.MeasureUnit
import java.math.RoundingMode
import java.util.Locale

internal class NumberFormatter {
    /**
     * Cache key for symbol; as a data class its equality covers both unit and width.
     */
    data class UnitInfo(
            val unit: MeasureUnit,
            val unitWidth: UnitWidthStyle,
    )

    class RoundingInfo(
            val scale: Int,
            val roundingMode: RoundingMode,
    ) {
        /**
         * Equality and hashCode both use only scale and roundingMode, so equal instances hash
         * alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoundingInfo) return false

            if (scale != other.scale) return false
            if (roundingMode != other.roundingMode) return false

            return true
        }

        override fun hashCode(): Int {
            return 31 * scale.hashCode() + roundingMode.hashCode()
        }

        override fun toString(): String {
            return "RoundingInfo(scale=$scale, roundingMode=$roundingMode)"
        }

        companion object {
            /**
             * Rounds to whole numbers with halves going away from zero, so 2.5 becomes 3 and -2.5
             * becomes -3.
             */
            fun default() = RoundingInfo(0, RoundingMode.HALF_UP)
        }
    }

    enum class UnitWidthStyle {
        NARROW,
        SHORT,
    }

    class UnsupportedUnitException(
            private val unit: MeasureUnit,
    ) : Exception() {
        private val details = "Unknown/Unsupported MeasureUnit: $unit."
        override val message: String
            get() = details
    }

    private val cache = mutableMapOf<UnitInfo, String>()

    /**
     * Width only changes the result for foot and inch; centimetre, kilogram and pound give the
     * same symbol for both widths. Any other unit throws UnsupportedUnitException.
     */
    private fun unitSymbol(unit: MeasureUnit, unitWidth: UnitWidthStyle): String {
        return when {
            unit == MeasureUnit.CENTIMETER -> {
                "cm"
            }

            unit == MeasureUnit.FOOT -> {
                when (unitWidth) {
                    UnitWidthStyle.NARROW -> "\u2032"

                    UnitWidthStyle.SHORT -> "ft"
                }
            }

            unit == MeasureUnit.INCH -> {
                when (unitWidth) {
                    UnitWidthStyle.NARROW -> "\u2033"

                    UnitWidthStyle.SHORT -> "in"
                }
            }

            unit == MeasureUnit.KILOGRAM -> {
                "kg"
            }

            unit == MeasureUnit.POUND -> {
                "lb"
            }

            else -> {
                throw UnsupportedUnitException(unit)
            }
        }
    }

    private fun icuUnitWidth(style: UnitWidthStyle): UnitWidth {
        return when (style) {
            UnitWidthStyle.NARROW -> UnitWidth.NARROW

            UnitWidthStyle.SHORT -> UnitWidth.SHORT
        }
    }

    fun format(
            value: Double,
            unitInfo: UnitInfo? = null,
            roundingInfo: RoundingInfo? = null,
    ): String {
        val baseRequest = NF.withLocale(Locale.getDefault())
        // maxFraction drops trailing zeros, so scale 2 turns 3.14159 into 3.14 but leaves 2.5 as
        // 2.5. Grouping is switched off only on this branch, so without RoundingInfo a value such
        // as 12345 keeps the locale's separators.
        val roundingRequest =
                when (roundingInfo) {
                    null -> baseRequest
                    else ->
                            baseRequest
                                    .roundingMode(roundingInfo.roundingMode)
                                    .precision(Precision.maxFraction(roundingInfo.scale))
                                    .grouping(GroupingStrategy.OFF)
                }
        val unitRequest =
                when (unitInfo) {
                    null -> roundingRequest
                    else ->
                            roundingRequest
                                    .unit(unitInfo.unit)
                                    .unitWidth(icuUnitWidth(unitInfo.unitWidth))
                }
        return unitRequest.format(value).toString()
    }

    fun symbol(unit: MeasureUnit, unitWidth: UnitWidthStyle): String {
        val key = UnitInfo(unit, unitWidth)
        var symbol = cache[key]
        // A unit that throws is never stored, so it throws again on every call.
        if (symbol == null) {
            symbol = unitSymbol(unit, unitWidth)
            cache[key] = symbol
        }
        return symbol
    }
}
