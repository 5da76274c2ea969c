/*
 * Displays the VIN of a loaded US dongle in a full-width text field with the VIN label.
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

internal class VinFieldLambda(
  private val state: ObdDetailState,
) {

  @Composable
  fun content(itemScope: LazyItemScope) {
    // The DISABLED state is fixed and does not follow the screen's inputFieldState, so the VIN
    // stays locked even when other fields are editable. The cast requires a LoadedUsDongle vehicle
    // state, which LazyColumnContentLambda checks first.
    TextInputField(
      modifier = Modifier
        .fillMaxWidth(),
      value = (state.vehicleDataState as ObdDetailState.VehicleDataState.LoadedUsDongle).vin,
      state = InputFieldState.DISABLED,
      label = stringResource(R.string.device_setup_vin),
      onValueChange = {

      }
    )
  }
}
