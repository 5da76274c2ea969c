/*
 * Shows the car model input by delegating to UsDongleInputFields with the model from state and the
 * shared input field state, so edits reach the screen's onEvent unchanged.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.heightpicker.InputFieldState

internal class CarModelFieldLambda(
  private val state: ObdDetailState,
  private val inputFieldState: InputFieldState,
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content(itemScope: LazyItemScope) {
    // LazyColumnContentLambda adds this item only when state.carModel is non-null.
    UsDongleInputFields(
      carModel = state.carModel,
      inputFieldState = inputFieldState,
      onEvent = onEvent,
    )
  }
}
