/*
 * Renders the given palettes as a vertical stack of full-width PaletteOption rows spaced 8 dp
 * apart, and reports the tapped palette to the caller.
 */
package app.scenedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import evrero.LightMode

@Composable
internal fun PaletteList(
  palettes: ImmutableList<LightMode.PaletteMode>,
  selectedPalette: LightMode.PaletteMode?,
  onPaletteClick: (LightMode.PaletteMode) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // A row is selected when its palette equals selectedPalette, so a null selection selects no
    // row, and two equal palettes in the list would both show as selected.
    palettes.forEach { palette ->
      PaletteOption(
        preset = palette,
        selected = palette == selectedPalette,
        onClick = { onPaletteClick(palette) },
        modifier = Modifier.fillMaxWidth(),
      )
    }
  }
}
