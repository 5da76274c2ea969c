package actionbutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

/**
 * A settings row: its label at the start and, when given, [content] at the end; the whole row is
 * the click target. As in the action buttons' ButtonBase, [enabled] keeps a click only in a
 * success state, which a row doesn't have: a row in its normal state takes the click either way.
 */
@Composable
fun HorizontalActionLayout(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = ThemeColors.typography.bodyMedium,
            color = ThemeColors.colors.onSurface,
        )
        content?.invoke()
    }
}
