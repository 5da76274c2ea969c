/*
 * Draws the action area for the current connection state and maps each showObdActions callback to
 * a single ObdDetailEvent passed to onEvent.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ActionsLambda(
  private val state: ObdDetailState,
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content(itemScope: LazyItemScope) {
    // The disconnect action is reported as a Dismiss event.
    showObdActions(
      connection = state.connectionState,
      onRetry = { onEvent(ObdDetailEvent.Retry) },
      onDisconnect = { onEvent(ObdDetailEvent.Dismiss) },
      onOk = { onEvent(ObdDetailEvent.Confirm) },
      onDetailEvents = { link -> onEvent(ObdDetailEvent.OpenLink(link)) },
    )
  }
}
