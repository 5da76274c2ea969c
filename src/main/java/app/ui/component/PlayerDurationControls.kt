/*
 * Lays out playback timer controls: a row with a minus button, the remaining time and a plus
 * button, then a row with an infinity icon and a switch. The composable holds no state. Each tap
 * only calls its callback, and the view changes only after the caller passes back new
 * blocksRemaining and isInfiniteMode values. The two defaults objects supply the theme colours
 * used when the caller gives none.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.format3.formatHours
import app.format3.formatHoursMinutes
import kotlin.time.Duration

/** Colors of the -5/+5 minute buttons of the duration controls. */
object PlayerDurationControlsButtonDefaults {
    /**
     * Only the container and content colours are overridden. The disabled colours keep the
     * filledTonalIconButtonColors defaults, and these show whenever continuous play turns both
     * buttons off.
     */
    @Composable
    fun colors(): IconButtonColors = IconButtonDefaults.filledTonalIconButtonColors(
        containerColor = ThemeColors.colors.surfaceVariant,
        contentColor = ThemeColors.colors.textPrimary,
    )
}

/** Colors of the timed/continuous switch of the duration controls. */
object DurationSwitchDefaults {
    /**
     * Only the checked track and thumb colours are set; the unchecked and disabled looks keep the
     * SwitchDefaults values.
     */
    @Composable
    fun colors(): SwitchColors = SwitchDefaults.colors(
        checkedTrackColor = ThemeColors.colors.primary,
        checkedThumbColor = ThemeColors.colors.onPrimary,
    )
}

/**
 * The remaining time between a remove-five-minutes and an add-five-minutes button, and a switch
 * for continuous play. In continuous play the time shows as infinite and the buttons are off.
 */
@Composable
fun PlayerDurationControlsContent(
    blocksRemaining: Duration,
    isInfiniteMode: Boolean,
    onRemoveFiveMinutes: () -> Unit,
    onAddFiveMinutes: () -> Unit,
    onTimerModeChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonColors: IconButtonColors = PlayerDurationControlsButtonDefaults.colors(),
    switchColors: SwitchColors = DurationSwitchDefaults.colors(),
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // SpaceBetween places the two buttons at the row's ends and centres the time or infinity
        // icon in the space between them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The button is enabled only when enabled is true and isInfiniteMode is false, and the
            // add button below uses the same rule.
            FilledTonalIconButton(
                onClick = onRemoveFiveMinutes,
                enabled = enabled && !isInfiniteMode,
                colors = buttonColors,
            ) { Icon(Icons.Filled.Remove, contentDescription = null) }
            if (isInfiniteMode) {
                Icon(Icons.Filled.AllInclusive, contentDescription = null, tint = ThemeColors.colors.textPrimary)
            } else {
                // listOfNotNull drops any null result from the two formatters before they are
                // joined with a single space, so a missing part leaves no stray space.
                Text(
                    text = listOfNotNull(formatHours(blocksRemaining), formatHoursMinutes(blocksRemaining)).joinToString(" "),
                    color = ThemeColors.colors.textPrimary,
                    style = ThemeColors.typography.title,
                )
            }
            FilledTonalIconButton(
                onClick = onAddFiveMinutes,
                enabled = enabled && !isInfiniteMode,
                colors = buttonColors,
            ) { Icon(Icons.Filled.Add, contentDescription = null) }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(Icons.Filled.AllInclusive, contentDescription = null, tint = ThemeColors.colors.textPrimary)
            // The switch passes the requested new value straight to onTimerModeChanged. It stays
            // where isInfiniteMode puts it until the caller updates that flag. Unlike the buttons,
            // it is turned off only by enabled.
            Switch(
                checked = isInfiniteMode,
                onCheckedChange = onTimerModeChanged,
                enabled = enabled,
                colors = switchColors,
            )
        }
    }
}
