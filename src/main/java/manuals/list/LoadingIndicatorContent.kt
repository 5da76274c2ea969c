/*
 * Suits screens that pass Scaffold-style content padding: the box pads by it, then centres the
 * spinner in the space that remains.
 */
package manuals.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A progress indicator centred in the space left inside [contentPadding].
 */
@Composable
fun LoadingIndicatorContent(contentPadding: PaddingValues, modifier: Modifier = Modifier) {
    // The box sets no size of its own, so without a sizing modifier from the caller it only wraps
    // the spinner.
    Box(modifier = modifier.padding(contentPadding), contentAlignment = Alignment.Center) {
        // With no arguments the indicator spins indefinitely in the theme's default colour.
        CircularProgressIndicator()
    }
}
