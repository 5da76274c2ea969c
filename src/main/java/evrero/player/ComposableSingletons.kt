/*
 * Holds two fixed composable lambdas that delegate to the shared instances of
 * CreatePresetActionLambda and SnackbarHostLambda, so callers reuse the same objects.
 */
package evrero.player

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

object ComposableSingletons {

    val createPresetLambda: @Composable () -> Unit = { CreatePresetActionLambda.instance() }

    val snackbarLambda: @Composable (SnackbarData) -> Unit =
        { snackbarData -> SnackbarHostLambda.instance(snackbarData) }
}
