/*
 * Draws a fixed 112 by 120 dp tile that callers fill with content. The tile is clipped to the
 * theme's medium shape, painted with the surface colour, and made selectable as a button. When
 * selected, it also gets a 3 dp primary-colour border.
 */
package app.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

@Composable
fun CarouselBox(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = ThemeColors.shapes.medium

    Box(
        modifier = modifier
            .size(112.dp, 120.dp)
            .clip(shape)
            .background(ThemeColors.colors.surface)
            .selectable(
                selected = selected,
                role = Role.Button,
                onClick = onClick
            )
            .let {
                // The border reuses the clip shape so its corners line up with the rounded clip.
                // An unselected tile returns the chain unchanged, so nothing extra is drawn.
                if (selected) it.border(3.dp, ThemeColors.colors.primary, shape)
                else it
            },
        content = content
    )
}
