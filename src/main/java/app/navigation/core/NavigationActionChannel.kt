package app.navigation.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class NavigationActionChannel : ActionSink {

  private val actionSharedFlow = Channel<Any>(Channel.BUFFERED)
  /**
   * Each action reaches exactly one collector.
   */
  override val actions = actionSharedFlow.receiveAsFlow()

  override fun sendAction(action: Any) {
    // When the buffer is full, trySend fails and the action is lost.
    actionSharedFlow.trySend(action)
  }


}
