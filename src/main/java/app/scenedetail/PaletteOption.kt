/*
 * Draws one selectable preset row, with the preset's label on the left and a fixed-size gradient
 * swatch of its colours on the right. The caller owns the selection state: it passes `selected` in
 * and receives taps through `onClick`. The row only shows that state with an accent border and
 * exposes it to accessibility as a radio button.
 */
package app.scenedetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import androidx.compose.ui.graphics.Brush
import mapper.toColor
import kotlinx.collections.immutable.toImmutableList
import evrero.LightMode.PaletteMode

@Composable
fun PaletteOption(
    preset: PaletteMode,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters here: clipping before selectable keeps the press ripple inside the rounded
    // shape, and padding comes last so it insets only the children while border and background
    // fill the whole row.
    val base =
        modifier
            .heightIn(min = 40.dp)
            .clip(AppTheme.shapes.medium)
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = onClick,
            ).then(
                if (selected) {
                    // Only the selected row gets the 3dp accent outline; the plain Modifier on the
                    // other branch leaves the chain unchanged.
                    Modifier.border(
                        width = 3.dp,
                        color = AppTheme.colors.accent,
                        shape = AppTheme.shapes.medium,
                    )
                } else {
                    Modifier
                },
            ).background(AppTheme.colors.surface)
            .padding(start = 12.dp, end = 8.dp)

    Row(
        modifier = base,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the label whatever width the 144dp swatch and paddings leave, so a long
        // label is cut to one ellipsized line instead of pushing the swatch out.
        Text(
            stringResource(preset.labelResId),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyMedium,
        )
        // Colour swatch of the preset
        Spacer(
            modifier =
                Modifier
                    .padding(start = 8.dp)
                    .size(width = 144.dp, height = 24.dp)
                    .clip(AppTheme.shapes.small)
                    .background(Brush.horizontalGradient(preset.colors.map { color -> color.toColor() })),
        )
    }
}
