/*
 * Lays out the custom scene icon picker as a centered column: a full-width label from a string
 * resource, styled from ThemeColors, above a SceneIconsRow. Both selectedIcon and onIconClick go
 * straight to the row, so this composable keeps no state of its own and the caller owns the
 * selection.
 */
package app.scene.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import com.pelrano.selterix.feature.evrero.impl.R
import evrero.SceneIconItem

@Composable
fun IconSection(
  selectedIcon: SceneIconItem,
  onIconClick: (SceneIconItem) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Only the label gets the 16.dp horizontal padding; the row below spans the full width with
    // 8.dp of top spacing.
    Text(
      text = stringResource(R.string.soothing_handle_custom_scene_icon),
      modifier = Modifier
        .padding(
          horizontal = 16.dp,
        )
        .fillMaxWidth(),
      color = ThemeColors.colors.text,
      style = ThemeColors.typography.body,
    )
    SceneIconsRow(
      modifier = Modifier
        .padding(top = 8.dp)
        .fillMaxWidth(),
      selectedIcon = selectedIcon,
      onIconClick = onIconClick,
    )
  }
}
