/*
 * Formats a temperature given in Celsius as compact text with a unit symbol. The same unit choice
 * picks both the ICU MeasureUnit and whether the number is converted first.
 */
package app.format2

import android.icu.number.Notation
import android.icu.number.NumberFormatter
import android.icu.number.Precision
import android.icu.util.MeasureUnit
import app.temperature.TemperatureUnit
import java.util.Locale

object TemperatureFormatter {
    /**
     * For example, 20.0 °C gives 20 × 1.8 + 32 = 68.0 °F.
     */
    private fun toFahrenheit(celsius: Double) = celsius * 1.8 + 32

    fun formatTemperature(
        temperature: Double,
        temperatureUnit: TemperatureUnit,
        precision: Precision
    ): String =
        NumberFormatter.with()
            .notation(Notation.compactShort())
            .let { numberFormatter ->
                when (temperatureUnit) {
                    TemperatureUnit.CELSIUS -> numberFormatter.unit(MeasureUnit.CELSIUS)
                    TemperatureUnit.FAHRENHEIT -> numberFormatter.unit(MeasureUnit.FAHRENHEIT)
                }
            }
            .precision(precision)
            .locale(Locale.ROOT)
            .format(
                when (temperatureUnit) {
                    TemperatureUnit.CELSIUS -> temperature
                    // The value must arrive in Celsius; only the Fahrenheit branch converts it.
                    TemperatureUnit.FAHRENHEIT -> toFahrenheit(temperature)
                }
            )
            .toString()
}
