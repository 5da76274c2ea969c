/*
 * Shows snackbars from the given host state and renders each one with a shared lambda; whoever
 * owns the state posts the messages.
 */
package evrero.player

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class PlayerNavIconContent(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = ComposableSingletons.snackbarLambda
        )
    }
}
