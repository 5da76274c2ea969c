package app.units.format

import android.icu.number.Precision
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.format2.TemperatureFormatter

@Composable
internal fun formatToUserCeilPreferredUnit(celsius: Double): String {
    // The unit is part of the remember key, so switching units reformats even when the
    // whole-degree value stays the same.
    val targetTemperatureUnit = TemperatureUnitHolder.unitState.current
    // Keyed on the exact value, so any change that can alter the formatted output triggers a new format.
    return remember(celsius, targetTemperatureUnit) {
        TemperatureFormatter.formatTemperature(
            temperature = celsius,
            temperatureUnit = targetTemperatureUnit,
            precision = Precision.integer(),
        )
    }
}
