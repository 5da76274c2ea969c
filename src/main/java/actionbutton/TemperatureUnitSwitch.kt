/*
 * Lays out a labelled on/off switch that chooses between Celsius and Fahrenheit, with each label
 * on the side of the switch position that selects it.
 */
package actionbutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

/** Fahrenheit label, switch, Celsius label; checked means Celsius. */
@Composable
fun TemperatureUnitSwitch(
    celsiusLabel: String,
    fahrenheitLabel: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = fahrenheitLabel, style = ThemeColors.typography.bodyMedium, color = ThemeColors.colors.onSurface)
        // The switch shows only the checked value passed in. Flipping it calls onCheckedChange
        // with the new value, and the caller must pass that value back as checked for the switch
        // to move.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = celsiusLabel, style = ThemeColors.typography.bodyMedium, color = ThemeColors.colors.onSurface)
    }
}
