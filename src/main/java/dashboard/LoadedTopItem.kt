/*
 * Shows the loaded state's selteRixSection as a full-width lazy-list item that animates on
 * placement. It passes onAction straight through, so the section composable emits its own actions.
 */
package dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

class LoadedTopItem(
    private val loaded: DashboardScreenState.DashboardLoadingState.LoadedState,
    private val onAction: (Action) -> Unit
) {
    @Composable
    fun LazyItemScope.content() {
        SelteRixSectionComposable(
            section = loaded.selteRixSection,
            onAction = onAction,
            modifier = Modifier
                .fillMaxWidth()
                .animateItem()
        )
    }
}
