/*
 * Draws a radio-role chip as a column: a 32 dp icon slot, a label held to two lines, and an
 * optional trailing slot. One color, chosen by the selected flag, tints the icon, the label and,
 * when selected, the outline. Click handling, clipping, fill and outline all live on one modifier
 * chain, which is built before the padding is added.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.defaults.AppTheme

@Composable
fun SelectableChip(
    leadingIcon: ImageVector?,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null
) {

    // The fill stays chipBackground in both states, so only this color, on border, icon and text,
    // shows selection.
    val containerColor = if (selected) AppTheme.colors.chipSelected else AppTheme.colors.chipUnselected
    // Clipping before selectable keeps the press ripple inside the chip shape.
    val chipModifier = modifier
        .clip(AppTheme.shapes.chip)
        .selectable(
            selected = selected,
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick,
        )
        .background(
            color = AppTheme.colors.chipBackground,
        )
        .let {
            // Only the selected chip gets an outline
            if (selected) {
                it.border(width = 3.dp, color = containerColor, shape = AppTheme.shapes.chip)
            } else {
                it
            }
        }
    Column(
        modifier = chipModifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null icon still reserves a blank 32 dp box, so labels line up across chips with and
        // without icons.
        leadingIcon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = containerColor,
            )
        } ?: Box(Modifier.size(32.dp))
        // Equal minLines and maxLines give every chip a two-line label height. Longer text ends
        // with an ellipsis, and strict phrase-based breaking decides where wrapping falls.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            color = containerColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = AppTheme.typography.label.copy(
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.HighQuality,
                    strictness = LineBreak.Strictness.Strict,
                    wordBreak = LineBreak.WordBreak.Phrase,
                )
            ),
        )
        // When it is present, the trailing slot spans the chip width, 4 dp below the label. When
        // it is null, it takes no space.
        trailingIcon?.let {
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
            ) {
                it()
            }
        }
    }
}
