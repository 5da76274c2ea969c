package app.scenedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.scene.component.SegmentedControl
import kotlinx.collections.immutable.toPersistentList
import evrero.LightMode

@Composable
internal fun LightsTypeSegmentedControl(
  selectedType: LightMode.LightModeType,
  onPresetClick: (LightMode.LightModeType) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Segments follow the order of LightModeType.selectableTypes, and the list is rebuilt on every recomposition
  // because it is not remembered.
  val lightTypes = LightMode.LightModeType.selectableTypes.toPersistentList()

  SegmentedControl(
    allItems = lightTypes,
    selectedItem = selectedType,
    onItemClick = { onPresetClick(it as LightMode.LightModeType) },
    modifier = modifier,
  )
}
