/*
 * Collects a flow of navigation actions while the lifecycle is at least STARTED and hands each
 * action to the latest callback. NavigationEffect reads that flow from an ActionSink.
 */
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
fun <T> collectNavigationActions(
  navigationAction: Flow<T>,
  action: (T) -> Unit
) {
  // Lets a new callback take effect without restarting collection.
  val actionState = rememberUpdatedState(action)
  val lifecycle = LocalLifecycleOwner.current.lifecycle

  // Collection restarts only when the lifecycle or the flow instance changes.
  LaunchedEffect(lifecycle, navigationAction) {
    navigationAction
      .flowWithLifecycle(lifecycle)
      .flowOn(Dispatchers.Main)
      .collect { act -> actionState.value(act) }
  }
}

@Composable
fun <T> NavigationEffect(
    viewModel: ActionSink<out T>,
    action: (T) -> Unit
) {
    collectNavigationActions(
        navigationAction = viewModel.actions,
        action = action
    )
}
