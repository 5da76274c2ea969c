/*
 * Wraps the generic SegmentedControl to pick a SoundMode, highlighting `selectedType` and
 * reporting taps through `onPresetClick`.
 */
package app.scenedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scene.component.SegmentedControl
import kotlinx.collections.immutable.toImmutableList
import evrero.SoundEffect.SoundMode

/**
 * The cast in onItemClick holds because every item handed to SegmentedControl comes from
 * SoundMode.ambientModes.
 */
@Composable
fun SoundsTypeSegmentedControl(
    selectedType: SoundMode,
    onPresetClick: (SoundMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Offers every SoundMode but OFF, in ambientModes order.
    SegmentedControl(
        allItems = SoundMode.ambientModes.toImmutableList(),
        selectedItem = selectedType,
        onItemClick = { onPresetClick(it as SoundMode) },
        modifier = modifier,
    )
}
