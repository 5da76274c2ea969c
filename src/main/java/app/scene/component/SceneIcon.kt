/*
 * Draws one tappable scene icon. The caller owns the selection state and passes it in; this
 * composable only reports taps through onClick. One tint colors both the image and, when selected,
 * the border, so the two always match.
 */
package app.scene.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.defaults.AppTheme
import app.format3.mapIconType
import evrero.SceneIconItem

/**
 * A single selectable scene icon (64dp box, 32dp image).
 * - Selected: selected tint + 3dp border
 * - Unselected: unselected tint, no border
 */
@Composable
fun SceneIcon(
    icon: SceneIconItem,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val tint = if (selected) AppTheme.colors.selectedTint else AppTheme.colors.unselectedTint
    val shape = AppTheme.shapes.iconShape

    // Modifier order matters here. Clip comes before selectable and background, so the touch
    // ripple and the fill stay inside the icon shape. The border is appended last, so it draws
    // over the background rather than under it.
    Box(
        modifier = modifier
            .size(64.dp)
            .clip(shape)
            .selectable(
                selected = selected,
                role = Role.Tab,
                onClick = onClick,
            )
            .background(AppTheme.colors.iconBackground)
            .then(
                if (selected) Modifier.border(
                    width = 3.dp,
                    color = tint,
                    shape = shape,
                ) else Modifier
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The image carries no content description; selection semantics come from the Tab role on
        // the enclosing box.
        Icon(
            imageVector = icon.mapIconType(),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = tint,
        )
    }
}
