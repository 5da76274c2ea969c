package app.units.format

import androidx.compose.runtime.compositionLocalOf
import app.temperature.TemperatureUnit

object TemperatureUnitHolder {
    /**
     * Readers with no provider above them get CELSIUS.
     */
    val unitState = compositionLocalOf { TemperatureUnit.CELSIUS }
}
