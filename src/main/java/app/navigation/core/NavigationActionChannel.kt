/*
 * Queues actions in a buffered channel and exposes them as a flow, so each action reaches one
 * collector.
 */
package app.navigation.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class NavigationActionChannel<T> : ActionSink<T> {

  private val actionSharedFlow = Channel<T>(Channel.BUFFERED)
  override val actions = actionSharedFlow.receiveAsFlow()

  override fun sendAction(action: T) {
    // trySend never suspends; an action is dropped if the buffer is full.
    actionSharedFlow.trySend(action)
  }


}
