/*
 * Renders the car description as a full-width text field and reports each edit as a
 * ChangeCarDescription event. The field's editability comes from the inputFieldState passed in.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import com.pelrano.selterix.R

/**
 * inputFieldState comes from DetailLayoutContentLambda, so this field becomes read-only while a
 * save is running.
 */
internal class DescriptionFieldLambda(
  private val state: ObdDetailState,
  private val inputFieldState: InputFieldState,
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content(itemScope: LazyItemScope) {
    // A pending newDescription takes priority over carDescription, and even an empty pending
    // string is shown. Only a null pending value falls back to the saved description.
    TextInputField(
      modifier = Modifier
        .fillMaxWidth(),
      value = state.newDescription ?: state.carDescription,
      state = inputFieldState,
      label = stringResource(R.string.device_setup_car_description),
      supportingText = stringResource(R.string.short_car_description_subtitle),
      onValueChange = { newCarDescription ->
        onEvent(ObdDetailEvent.ChangeCarDescription(carDescription = newCarDescription))
      }
    )
  }
}
