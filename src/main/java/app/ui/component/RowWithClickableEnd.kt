/*
 * Draws a row at least 56 dp tall, clipped to the card shape on the surface color. A one-line
 * label sits at the start and caller content sits at the end, 8 dp apart.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.defaults.AppTheme

@Composable
fun RowWithClickableEnd(
    startText: String,
    modifier: Modifier = Modifier,
    endContent: @Composable () -> Unit
) {
    Row(
        modifier = modifier
            .heightIn(min = 56.dp)
            .clip(AppTheme.shapes.card)
            .background(color = AppTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Row measures unweighted children first, so this weighted label gets only the width the
        // end content leaves. Long text is then cut at one line instead of pushing the end content
        // out.
        Text(
            text = startText,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f), // Takes all available space
            style = AppTheme.typography.body,
            color = AppTheme.colors.onSurface,
            maxLines = 1
        )

        // Children emitted by endContent stack here rather than taking the row's 8 dp spacing.
        Box {
            endContent()
        }
    }
}
