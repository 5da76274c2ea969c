/*
 * Shows the firmware section by passing the available firmware state to showFirmwareLayout, which
 * sends firmware events straight to onEvent.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FirmwareFieldLambda(
  private val state: ObdDetailState,
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content(itemScope: LazyItemScope) {
    // The cast throws unless firmwareState is Available. LazyColumnContentLambda adds this item
    // only in that case.
    showFirmwareLayout(
      firmwareState = state.firmwareState as ObdDetailState.FirmwareState.Available,
      onFirmware = onEvent,
    )
  }
}
