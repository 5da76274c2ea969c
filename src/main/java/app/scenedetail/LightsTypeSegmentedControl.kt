package app.scenedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scene.component.SegmentedControl
import collections.persistent.toPersistentList
import evrero.LightMode

@Composable
internal fun LightsTypeSegmentedControl(
  selectedType: LightMode.LightModeType,
  onPresetClick: (LightMode.LightModeType) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Segments follow the order of LightModeType.all, and the list is rebuilt on every recomposition
  // because it is not remembered.
  val lightTypes = LightMode.LightModeType.all.toPersistentList()

  SegmentedControl(
    segments = lightTypes,
    selectedSegment = selectedType,
    onSegmentClick = onPresetClick,
    modifier = modifier,
  )
}
