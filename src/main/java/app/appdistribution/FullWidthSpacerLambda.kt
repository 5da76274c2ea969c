/*
 * Calls showComposeComponentContent with this object's click handler and a modifier that stretches
 * it to the full available width.
 */
package app.appdistribution

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object FullWidthSpacerLambda {
    @Composable
    fun Content() {
        showComposeComponentContent(::onClick, Modifier.fillMaxWidth())
    }

    private fun onClick() {}
}
