/*
 * Builds the scrollable body of the OBD detail screen. It derives one input field state from the
 * saving state and hands it, together with state and onEvent, to LazyColumnContentLambda, which
 * supplies every list item.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.extensions.plus
import app.heightpicker.InputFieldState
import ui.common.singletons.BrandedToolbarContentPadding

internal class DetailLayoutContentLambda(
  private val state: ObdDetailState,
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content(paddingValues: BrandedToolbarContentPadding) {
    // Input fields are read-only while saving is in progress
    val inputFieldState = when (state.savingState) {
      ObdDetailState.SavingState.Saving -> InputFieldState.READ_ONLY
      is ObdDetailState.SavingState.Failed,
      ObdDetailState.SavingState.Idle,
      ObdDetailState.SavingState.Saved -> InputFieldState.NORMAL
    }
    // The toolbar padding from combinedPadding is extended by 24dp at the top and bottom, and
    // items are spaced 16dp apart.
    LazyColumn(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      contentPadding = paddingValues.combinedPadding() + PaddingValues(vertical = 24.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      content = LazyColumnContentLambda(
        state = state,
        inputFieldState = inputFieldState,
        onEvent = onEvent,
      ).getValue(),
    )
  }
}
