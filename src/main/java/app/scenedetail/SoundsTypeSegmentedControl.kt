package app.scenedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scene.component.SegmentedControl
import kotlinx.collections.immutable.toImmutableList
import evrero.SoundEffect.SoundMode

@Composable
fun SoundsTypeSegmentedControl(
    selectedType: SoundMode,
    onPresetClick: (SoundMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Offers every SoundMode in all() order; the unnamed arguments follow SegmentedControl's
    // parameter order.
    SegmentedControl(
        options = SoundMode.all().toImmutableList(),
        selectedType,
        onPresetClick,
        modifier,
    )
}
