/*
 * Shows the manuals list: view model state is collected in a lifecycle-aware way and rendered by
 * the content composable, whose actions become view model calls.
 */
package manuals.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import app.soothing.mode.ProductSlug
import help.manual.ManualItem
import org.koin.androidx.compose.koinViewModel
import tracking3.TrackingEffect

@Composable
fun ManualsListScreen(
    onOpen: (ProductSlug) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProductListViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    TrackingEffect(ManualItem("manual"))

    // Opening is two-step: OpenManual only calls selectProduct, and onOpen runs when the view
    // model later emits Selected.
    NavigationEffect(viewModel = viewModel) { event ->
        when (event) {
            is ManualSelectionEvent.Selected -> onOpen(event.slug)
        }
    }

    ManualsListScreenContent(
        state = state,
        actionsHandler = {
            when (it) {
                is ManualsAction.OpenManual -> viewModel.selectProduct(it.value)
                // Closing does not navigate; it asks the view model to refresh.
                ManualsAction.CloseManual -> viewModel.refresh()
            }
        },
        modifier = modifier,
    )
}
