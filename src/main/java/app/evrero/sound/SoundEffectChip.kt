/*
 * Shows one sound effect as a selectable chip, with its icon from mapWeatherToIcon and its label
 * from the effect's labelRes string resource.
 */
package app.evrero.sound

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.format3.mapWeatherToIcon
import app.ui.component.SelectableChip
import evrero.SoundEffect

@Composable
fun SoundEffectChip(
    effect: SoundEffect,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The chip holds no selection state of its own and only reports clicks through onClick.
    SelectableChip(
        leadingIcon = effect.mapWeatherToIcon(),
        text = stringResource(effect.labelRes),
        selected = selected,
        onClick = onClick,
        modifier = modifier
    )
}
