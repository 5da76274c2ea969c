/*
 * Draws a full-width clickable row with an icon and a label that share one tint. When it is
 * disabled, the click is switched off and both take the theme's onSurface colour at 0.38 alpha in
 * place of the given colour.
 */
package app.ui.component2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

/** A list item component used in the bottom sheet. */
@Composable
fun BottomSheetAction(
    actionText: String,
    actionIcon: ImageVector,
    color: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val tint =
    if (!enabled) ThemeColors.current.onSurface.copy(
        alpha = 0.38f
    ) else color
    // Padding comes after clickable, so the 16dp and 12dp margins are part of the touch area. If
    // they were swapped, taps on the edges would be ignored.
    Row(
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = { onClick() })
            .padding(vertical = 16.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The icon is fixed at 24dp. It has no description of its own because the text beside it
        // carries the meaning.
        Icon(actionIcon, "", Modifier.size(24.dp), tint = tint)
        // fillMaxWidth on the Text takes the width left over after the icon and the 12dp spacing.
        Text(actionText, Modifier.fillMaxWidth(), color = tint,
            style = ThemeColors.typography.body1)
    }
}
