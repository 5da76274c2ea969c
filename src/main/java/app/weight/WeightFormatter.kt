package app.weight

import android.content.Context
import android.icu.util.MeasureUnit
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import conversion.MassConverter
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import logging.Logger
import app.locale.GetUseImperialUnitsAsDefaultUseCase

/**
 * Converts kilograms to display text in kg or lb. The unit preference is read again on every call,
 * so a toggle applies without rebuilding this object.
 */
class WeightFormatter(
    private val massConverter: MassConverter,
    private val unitNumberFormatter: UnitNumberFormatter,
    private val getUseImperialUnitsAsDefaultUseCase: GetUseImperialUnitsAsDefaultUseCase,
    private val context: Context,
    private val maxFractionDigits: Int = 1,
    private val maxIntegerDigits: Int = 5,
) {

    // Cache the NumberFormat per locale to avoid recreating it on each call
    private val formatCache = ConcurrentHashMap<Locale, NumberFormat>(1)

    // Helper function to get the appropriate locale from the context.
    private fun getLocale(): Locale {
        // Uses the first configured app locale and falls back to the JVM default when it is null.
        return context.resources.configuration.locales[0] ?: Locale.getDefault()
    }

    // Retrieves (or creates and caches) a NumberFormat for the given locale.
    private fun getNumberFormat(locale: Locale): NumberFormat =
        formatCache.getOrPut(locale) {
            NumberFormat.getNumberInstance(locale).apply {
                maximumFractionDigits = maxFractionDigits
                // Grouping stays off so formatted text contains no grouping separators, which the
                // input pattern in parseInput would reject.
                isGroupingUsed = false
                // HALF_UP instead of the default HALF_EVEN: with one fraction digit, 2.25 shows as
                // 2.3, not 2.2.
                roundingMode = RoundingMode.HALF_UP
            }
        }

    // Returns the appropriate unit abbreviation based on the user preference.
    private fun getUnitAbbreviation(): String =
        unitNumberFormatter.formatUnit(
            if (getUseImperialUnitsAsDefaultUseCase()) MeasureUnit.POUND else MeasureUnit.KILOGRAM,
            UnitNumberFormatter.UnitWidth.SHORT
        )

    // Parses a decimal string into a Double using the locale's decimal separator and normalizing to '.'.
    private fun parseDecimal(raw: String, locale: Locale): Double? {
        if (raw.isEmpty()) return null
        val symbols = DecimalFormatSymbols(locale)
        val decimalChar = symbols.decimalSeparator // character used by the locale
        // Replace the locale's decimal separator with '.'
        val sanitized = raw.replace(decimalChar, '.')
        // Turns "12,5" under a comma locale into "12.5", giving 12.5. A lone separator becomes "."
        // and yields null.
        return sanitized.toDoubleOrNull()
    }

    /**
     * Formats a weight in kilograms into a WeightValue for display.
     * The returned WeightValue holds both the formatted String and the raw kg value.
     */
    fun formatWeight(valueInKilograms: Double?): WeightValue {
        val locale = getLocale()
        val numberFormat = getNumberFormat(locale)
        // Formatting failures are logged and give empty text, but the unit and valueKg are still
        // returned.
        val formattedValue = try {
            if (valueInKilograms == null) {
                ""
            } else {
                val convertedValue =
                    if (getUseImperialUnitsAsDefaultUseCase()) massConverter.kgToPounds(valueInKilograms) else valueInKilograms
                numberFormat.format(convertedValue)
            }
        } catch (e: Exception) {
            Logger.e(e, "Error formatting weight: $valueInKilograms")
            ""
        }
        val unit = getUnitAbbreviation()
        return WeightValue(valueStr = formattedValue, unitAbbreviation = unit, valueKg = valueInKilograms)
    }

    /**
     * Parses user input (using the locale's decimal separator)
     * and converts it to a WeightValue that contains the raw value in kilograms.
     */
    fun parseInput(raw: String): WeightValue? {
        // Allow empty input, as users may clear a field
        if (raw.isEmpty()) return WeightValue(unitAbbreviation = getUnitAbbreviation())

        val locale = getLocale()
        // The length check allows the integer digits plus the separator and fraction: with the
        // defaults "12345,6" passes.
        val decimalChar = DecimalFormatSymbols(locale).decimalSeparator
        // Build an escaped version of the decimal character for regex use.
        val escapedDecimal = Regex.escape(decimalChar.toString())
        // Use a regex to limit input to ensure correct format:
        // - Optionally, allow a few digits before the separator.
        // - After the separator, allow up to the number of digits defined by maxFractionDigits.
        val inputRegex =
            Regex("""\d{0,$maxIntegerDigits}($escapedDecimal\d{0,$maxFractionDigits})?$""")
        // If text length exceeds the expected limit or does not match the regex, return null.
        if (raw.length > maxIntegerDigits + 1 + maxFractionDigits || !inputRegex.matches(raw)) return null
        // In imperial mode a null parse returns null. In metric mode it gives a WeightValue whose
        // valueKg is null.
        val parsed = parseDecimal(raw, locale)
        // Convert displayed value back to kilograms
        val valueInKg = if (getUseImperialUnitsAsDefaultUseCase()) massConverter.poundsToKg(parsed ?: return null) else parsed
        // Keeps the typed text unchanged so the field is not rewritten while editing; only valueKg
        // is converted.
        return WeightValue(valueStr = raw, unitAbbreviation = getUnitAbbreviation(), valueKg = valueInKg)
    }

    /**
     * Reformats a WeightValue using its stored valueInKg.
     * This ensures proper formatting if the user toggles metric/imperial
     * or changes the device locale.
     *
     * @param currentValue The existing WeightValue, or null for an empty default.
     * @return A newly formatted WeightValue based on the current locale & unit preference.
     */
    fun reformatValue(currentValue: WeightValue?): WeightValue {
        // A null input gives an empty unit abbreviation, unlike formatWeight(null), which fills it
        // in.
        if (currentValue == null) return WeightValue()
        // Rebuilding from kilograms avoids compounding display rounding across unit toggles.
        return formatWeight(currentValue.valueKg)
    }
}
