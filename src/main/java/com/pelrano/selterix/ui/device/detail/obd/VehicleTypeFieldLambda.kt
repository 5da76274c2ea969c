package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class VehicleTypeFieldLambda(
  private val state: ObdDetailState,
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  @Composable
  fun content(itemScope: LazyItemScope) {
    // A selectedCarType takes priority over the dongle's carType. Editing is allowed only when the
    // dongle lists car types. The change event carries that list and the dongle's carType.
    showHideableCarTypeLayout(
      carType = state.selectedCarType
        ?: (state.vehicleData as ObdDetailState.VehicleDataState.LoadedUsDongle).carType,
      editEnabled = (state.vehicleData as ObdDetailState.VehicleDataState.LoadedUsDongle).availableCarTypes.isNotEmpty(),
      onTypeChange = {
        onEvent(
          ObdDetailEvent.ChangeVehicleType(
            types = (state.vehicleData as ObdDetailState.VehicleDataState.LoadedUsDongle).availableCarTypes,
            carType = (state.vehicleData as ObdDetailState.VehicleDataState.LoadedUsDongle).carType
          )
        )
      }
    )
  }
}
