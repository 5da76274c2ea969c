/*
 * Shows a snackbar for the given data, lifted above the navigation bar by its inset padding.
 * ComposableSingletons.snackbarLambda routes to this single shared instance.
 */
package evrero.player

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SnackbarHostLambda private constructor() {

    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        SnackbarContent(snackbarData)
    }

    @Composable
    fun SnackbarContent(snackbarData: SnackbarData) {
        Snackbar(
            snackbarData = snackbarData,
            modifier = Modifier.navigationBarsPadding(),
        )
    }

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance: SnackbarHostLambda = SnackbarHostLambda()
    }
}
