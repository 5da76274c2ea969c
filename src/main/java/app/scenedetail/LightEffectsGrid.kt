/*
 * Shows light effect presets as a grid of chips, marking the chip that equals the selected preset
 * and reporting the clicked preset to the caller.
 */
package app.scenedetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.OptionGrid
import kotlinx.collections.immutable.ImmutableList
import evrero.LightMode

@Composable
internal fun LightEffectsGrid(
    presets: ImmutableList<LightMode.Effect>,
    selectedPreset: LightMode.Effect?,
    onPresetClick: (LightMode.Effect) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection is by equality, so a null selectedPreset leaves every chip unselected.
    OptionGrid(
        options = presets,
        modifier = modifier,
    ) { preset ->
        LightEffectChip(
            preset = preset,
            selected = preset == selectedPreset,
            onClick = { onPresetClick(preset) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
