package app.navigation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Composable
fun collectNavigationActions(
  navigationAction: Flow<Any>,
  action: (Any) -> Unit
) {
  // The running collector always calls the latest lambda without restarting the effect.
  val actionState = rememberUpdatedState(action)
  val lifecycle = LocalLifecycleOwner.current.lifecycle

  // Collection restarts only when the lifecycle or the flow instance changes, and it pauses while
  // the lifecycle is below STARTED.
  LaunchedEffect(lifecycle, navigationAction) {
    navigationAction
      .flowWithLifecycle(lifecycle)
      .flowOn(Dispatchers.Main)
      .collect { act -> actionState.value(act) }
  }
}

@Composable
fun NavigationEffect(
    viewModel: ActionSink<out Any>,
    action: (Any) -> Unit
) {
    collectNavigationActions(
        navigationAction = viewModel.actions,
        action = action
    )
}
