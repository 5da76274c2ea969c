/*
 * Shows a single-line heading next to caller-supplied action content in a row whose children are
 * vertically centered. The heading gives up space to the actions and is truncated when the row is
 * too narrow.
 */
package app.ui.component2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.defaults.ThemeColors

@Composable
fun HeaderWithActionView(
    text: String,
    modifier: Modifier = Modifier,
    actionContent: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the heading the width left after the actions are measured, so a long
        // heading ends in an ellipsis instead of pushing the actions out of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = ThemeColors.colors.heading,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeColors.typography.headline
        )
        // Actions are emitted after the text, so they sit at the row's end.
        actionContent()
    }
}
