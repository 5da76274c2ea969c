/*
 * Draws a loading state: a spinner in the theme's primary colour above a text in the secondary
 * colour, in a full-width column with 16 dp around and between them.
 */
package loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.AppTheme

/** A progress indicator with the given text below it, centred. */
@Composable
fun LoadingContent(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxWidth and the padding are applied after
    // whatever it sets.
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Colours and typography come from AppTheme, so a theme change restyles this composable
        // with no edit here.
        CircularProgressIndicator(color = AppTheme.colors.primary)
        // TextAlign.Center centres each line of a wrapped text; the column's alignment only
        // centres the text block as a whole.
        Text(
            text = text,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}
