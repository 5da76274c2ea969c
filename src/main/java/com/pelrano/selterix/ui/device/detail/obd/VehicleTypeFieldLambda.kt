/*
 * Shows the vehicle type row for a US dongle. It displays the pending type, or the loaded one if
 * nothing is pending, and allows edits only when carTypeOptions is non-empty.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class VehicleTypeFieldLambda(
  private val state: ObdDetailState,
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content(itemScope: LazyItemScope) {
    // Every cast assumes vehicleDataState is LoadedUsDongle, which LazyColumnContentLambda
    // ensures. The change event carries the loaded carType rather than the pending newCarType.
    showHideableCarTypeLayout(
      carType = state.newCarType
        ?: (state.vehicleDataState as ObdDetailState.VehicleDataState.LoadedUsDongle).carType,
      editEnabled = (state.vehicleDataState as ObdDetailState.VehicleDataState.LoadedUsDongle).carTypeOptions.isNotEmpty(),
      onTypeChange = {
        onEvent(
          ObdDetailEvent.ChangeVehicleType(
            availableCarTypes = (state.vehicleDataState as ObdDetailState.VehicleDataState.LoadedUsDongle).carTypeOptions,
            carType = (state.vehicleDataState as ObdDetailState.VehicleDataState.LoadedUsDongle).carType
          )
        )
      }
    )
  }
}
