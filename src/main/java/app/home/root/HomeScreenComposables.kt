/*
 * Holds placeholder composable lambdas for loading and error content. Each one is created once,
 * when the object is first used, and then shared by every caller. The properties are named by
 * slot, not by content: the spacer slot shows loading and the action-button slot shows an error.
 */
package app.home.root

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dashboard.DashboardLoadingStateContent
import ui.common.singletons.BrandedToolbarContentPadding

internal object HomeScreenComposables {
    val spacerLambda: @Composable () -> Unit = {
        LoadingStateContent(
            modifier = Modifier.fillMaxWidth()
        )
    }
    val actionButtonLambda: @Composable () -> Unit = {
        ErrorStateContent(
            onRetry = remember { {} },
            modifier = Modifier.fillMaxWidth(),
        )
    }
    /**
     * Pads only by the toolbar padding without the wave, taken from the padding passed in.
     */
    val homeContentLambda: @Composable (BrandedToolbarContentPadding) -> Unit = { contentPadding ->
        DashboardLoadingStateContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding.paddingWithoutWave),
        )
    }
}
