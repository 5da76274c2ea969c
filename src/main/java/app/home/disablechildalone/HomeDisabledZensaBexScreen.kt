/*
 * Renders the disabled-alarm screen from the view model's state and routes user actions back to
 * it. Going back is enabled only when a confirm callback is supplied. The view model's GoBack
 * action then invokes that callback.
 */
package app.home.disablechildalone

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel

@Composable
fun HomeDisabledZensaBexScreen(
    onDialogConfirmed: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    viewModel: DisabledZensaBexViewModel = koinViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The delegated state lets the lambdas below read the latest callback after recomposition.
    val dismissAction by rememberUpdatedState(onDialogConfirmed)
    // System back is handled only when a callback exists; it goes through the view model, so it
    // arrives as the same GoBack action as the on-screen button.
    BackHandler(
        enabled = dismissAction != null,
        onBack = viewModel::dismiss
    )
    NavigationEffect(viewModel) { action ->
        when (action) {
            is NavigationAction.GoBack -> dismissAction?.invoke()
        }
    }
    // The back button shows under the same condition that enables back handling.
    HomeDisabledZensaBexScreenContent(
        modifier = modifier,
        state = state,
        actionHandler = { action ->
            when (action) {
                is AlarmAction.GoBack -> viewModel.dismiss()
                is AlarmAction.CancelZensaBexAlarm -> viewModel.cancelSnooze()
            }
        },
        showBackButton = dismissAction != null
    )
}
