/*
 * Lays out the given sound effects as a grid of chips and sends the tapped effect back to the
 * caller, which owns the selection.
 */
package app.evrero.sound

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.OptionGrid
import kotlinx.collections.immutable.ImmutableList
import evrero.SoundEffect

@Composable
fun SoundEffectsGrid(
    effects: ImmutableList<SoundEffect>,
    selected: SoundEffect?,
    onEffectClick: (SoundEffect) -> Unit,
    modifier: Modifier = Modifier
) {
    OptionGrid(options = effects, modifier = modifier) { effect ->
        SoundEffectChip(
            effect = effect,
            selected = selected == effect,
            onClick = { onEffectClick(effect) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
