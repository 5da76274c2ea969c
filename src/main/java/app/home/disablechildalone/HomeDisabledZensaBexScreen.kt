package app.home.disablechildalone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import app.ui.dialog.DismissDialog
import org.koin.androidx.compose.koinViewModel

@Composable
fun HomeDisabledZensaBexScreen(
    onDialogConfirmed: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    viewModel: DisabledZensaBexViewModel = koinViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Lets the effect, keyed on viewModel, call the latest callback without restarting.
    val dismissAction by rememberUpdatedState(onDialogConfirmed)
    // Shown only when a confirm callback was supplied. A null callback hides it.
    DismissDialog(
        visible = dismissAction != null,
        onDismiss = viewModel::dismiss
    )
    // GoBack does nothing when no callback was supplied.
    NavigationEffect(viewModel) { action ->
        when (action) {
            is NavigationAction.GoBack -> dismissAction?.invoke()
        }
    }
    DisabledZensaBexScreen(
        modifier = modifier,
        state = state,
        action = { action ->
            when (action) {
                AlarmAction.Dismiss -> viewModel.dismiss()
                AlarmAction.CancelZensaBexAlarm -> viewModel.cancelSnooze()
            }
        },
        visible = dismissAction != null
    )
}
