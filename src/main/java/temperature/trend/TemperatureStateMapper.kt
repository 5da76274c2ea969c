/*
 * Classifies a Celsius reading as HOT at 35.0 or above, COLD at 7.0 or below and COMFORT
 * otherwise, and returns it with the value rounded to whole degrees.
 */
package temperature.trend

import app.alarm.view.ClimateMode
import app.commands.Temperature
import kotlin.math.roundToInt

private const val HOT_TEMPERATURE_MIN = 35.0f
private const val COLD_TEMPERATURE_MAX = 7.0f

class TemperatureStateMapper {

    fun mapTemperature(
        temperature: Temperature,
    ): app.alarm.view.Temperature {
        val temperatureLevel = when {
            temperature.celsius >= HOT_TEMPERATURE_MIN -> {
                ClimateMode.HOT
            }
            temperature.celsius <= COLD_TEMPERATURE_MAX -> {
                ClimateMode.COLD
            }
            else -> {
                ClimateMode.COMFORT
            }
        }
        // The level is decided on the unrounded value, so 34.6 is classed COMFORT yet is shown as
        // 35.
        return app.alarm.view.Temperature(
            temperatureLevel = temperatureLevel,
            temperatureCelsius = temperature.celsius.roundToInt()
        )
    }
}
