package events

import androidx.compose.runtime.Composable
import app.navigation.core.collectNavigationActions
import kotlinx.coroutines.flow.Flow

/**
 * Hands every value of [flow] to [onEvent] while the screen is at least started: one-off events
 * (navigation, permission requests) that must not be replayed as state.
 */
@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, onEvent: (T) -> Unit) =
    collectNavigationActions(navigationAction = flow, action = onEvent)
