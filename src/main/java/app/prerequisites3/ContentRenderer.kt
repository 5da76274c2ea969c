package app.prerequisites3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Draws the prerequisites screen for [state]; [close] and [cancel] are null where not offered. */
interface ContentRenderer {
    @Composable
    fun render(
        modifier: Modifier,
        state: ListState,
        openLink: (String) -> Unit,
        close: (() -> Unit)?,
        cancel: (() -> Unit)?,
    )
}
