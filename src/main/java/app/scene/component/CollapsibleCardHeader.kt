/*
 * Lays out a card header: a toggleable icon button on the left and a column of title and subtitle
 * filling the rest of the row. The button's checked look mirrors the expanded value it is given.
 * Tapping the button only calls onIconClick, so the caller must flip expanded and recompose for
 * the button to change.
 */
package app.scene.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.component.ToggleableIconButton
import app.ui.component.ToggleableIconDefaults

@Composable
fun CollapsibleCardHeader(
    imageVector: ImageVector,
    expanded: Boolean,
    onIconClick: (() -> Unit),
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A checked button uses the primary content and container colours, and an unchecked one
        // uses the inactive and surface-variant colours. The 48dp button holds a 32dp icon.
        ToggleableIconButton(
            checked = expanded,
            onClick = onIconClick,
            modifier = Modifier.size(48.dp),
            colors = ToggleableIconDefaults.colors(
                selectedContentColor = ThemeColors.current.primary,
                unselectedContentColor = ThemeColors.current.onSurfaceInactive,
                selectedContainerColor = ThemeColors.current.primaryContainer,
                unselectedContainerColor = ThemeColors.current.surfaceVariant,
            ),
            content = {
                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            },
        )
        // fillMaxWidth here takes only the width left after the 48dp button, and the 8dp start
        // padding separates the text from the icon.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A long title is cut to one line with an ellipsis, so the header keeps the same
            // height whatever the title's length.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.current.onSurface,
                style = ThemeColors.typography.titleSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null subtitle becomes an empty string, so this Text stays in the column instead of
            // being left out.
            Text(
                text = subtitle.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeColors.current.onSurfaceVariant,
                style = ThemeColors.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
