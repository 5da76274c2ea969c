/*
 * Draws a text row that acts as one click target at least 56 dp tall. The row's modifier chain
 * sets the click, minimum height and padding, and the text color follows enabled so a disabled row
 * looks dimmed.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

/** A text row that is one click target; a disabled row shows its text dimmed and takes no clicks. */
@Composable
fun HandleButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
) {
    // Because clickable comes first, the whole padded row takes clicks. The 56 dp minimum counts
    // the padding, which is applied inside that height.
    Row(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .heightIn(min = 56.dp)
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the color depends on enabled; the style is the same in both states.
        Text(
            text = text,
            style = ThemeColors.typography.bodyMedium,
            color = if (enabled) ThemeColors.colors.textPrimary else ThemeColors.colors.onSurfaceDisabled,
        )
    }
}
