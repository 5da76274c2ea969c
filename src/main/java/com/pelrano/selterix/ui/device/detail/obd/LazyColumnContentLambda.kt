/*
 * Builds the item list for the OBD detail LazyColumn as a LazyListScope lambda. The title,
 * description field and actions always appear. The VIN, the optional car model and the vehicle
 * type appear only for a LoadedUsDongle vehicle state. The firmware header and field appear only
 * when the firmware state is Available.
 */
package com.pelrano.selterix.ui.device.detail.obd

import androidx.compose.foundation.lazy.LazyListScope
import app.heightpicker.InputFieldState

internal class LazyColumnContentLambda(
  private val state: ObdDetailState,
  private val inputFieldState: InputFieldState,
  private val onEvent: (ObdDetailEvent) -> Unit,
) {

  /**
   * Each item creates its field class with the same state, inputFieldState and onEvent captured
   * here. The visible items therefore always match the state this instance was built with.
   */
  fun getValue(): LazyListScope.() -> Unit =
    {
      item(key = "title", content = ObdComposableSingletons.connectedTitleLambda)
      item(key = "descriptionField") {
        DescriptionFieldLambda(
          state = state,
          inputFieldState = inputFieldState,
          onEvent = onEvent,
        ).content(this)
      }
      if (state.vehicleDataState is ObdDetailState.VehicleDataState.LoadedUsDongle) {
        item(key = "vinField") {
          VinFieldLambda(
            state = state,
          ).content(this)
        }
        if (state.carModel != null) {
          item(key = "carModel") {
            CarModelFieldLambda(
              state = state,
              inputFieldState = inputFieldState,
              onEvent = onEvent,
            ).content(this)
          }
        }
        item(key = "vehicleType") {
          VehicleTypeFieldLambda(
            state = state,
            onEvent = onEvent,
          ).content(this)
        }
      }
      if (state.firmwareState is ObdDetailState.FirmwareState.Available) {
        item(key = "firmware", content = ObdComposableSingletons.deviceInfoTitleLambda)
        item {
          FirmwareFieldLambda(
            state = state,
            onEvent = onEvent,

            ).content(this)
        }
      }
      item(key = "actions") {
        ActionsLambda(
          state = state,
          onEvent = onEvent,
        ).content(this)
      }
    }
}
