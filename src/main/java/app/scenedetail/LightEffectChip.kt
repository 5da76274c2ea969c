/*
 * Draws a selectable chip for a light effect preset, showing the preset's icon and label. When the
 * preset carries colour stops, the chip also shows a gradient bar as its trailing icon.
 */
package app.scenedetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import app.ui.component.SelectableChip
import app.format3.mapTypeToIcon
import kotlinx.collections.immutable.toImmutableList
import mapper.toColor
import evrero.LightMode
import app.defaults.ThemeColors

@Composable
fun LightEffectChip(
    preset: LightMode.Effect,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both the icon and the label come from the preset itself, so the chip takes no separate text.
    val icon = preset.mapTypeToIcon()
    val label = stringResource(preset.labelResId)

    // Each colour entry is a position and colour pair, turned into one gradient stop. When colors
    // is null, the trailing slot stays empty.
    SelectableChip(
        leadingIcon = icon,
        text = label,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        trailingIcon = {
            preset.colors?.let { colors ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                        .clip(ThemeColors.shapes.small)
                        .background(Brush.horizontalGradient(*colors.map { (pos, col) -> pos to col.toColor() }.toTypedArray()))
                )
            }
        }
    )
}
