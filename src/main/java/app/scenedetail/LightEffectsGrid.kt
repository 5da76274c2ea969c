package app.scenedetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.PresetRow
import collections.persistent.SoundEffectList
import evrero.LightMode

/**
 * Draws one chip per preset. A chip is highlighted only when its preset equals selectedPreset, so
 * a null selection highlights none.
 */
@Composable
internal fun LightEffectsGrid(
    presets: SoundEffectList,
    selectedPreset: LightMode.Effect?,
    onPresetClick: (LightMode.Effect) -> Unit,
    modifier: Modifier = Modifier,
) {
    PresetRow(
        presets = presets,
        modifier = modifier,
    ) { preset ->
        LightEffectChipContent(
            preset = preset,
            isSelected = preset == selectedPreset,
            onClick = { onPresetClick(preset) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
