/*
 * Handles the car-type choice during OBD dongle setup, then moves the view to the next screen.
 * Attaching the view starts the connector and shows the car-type picker. On a choice, the
 * presenter waits for a settings state in which the device with this MAC address is an
 * SS2DongleView. Only when that dongle's deviceType equals RegionCode.US does applyCarType save
 * the choice on IO, possibly changing the device and vehicle type. showScreenSuspend then picks
 * the next screen, and any failure shows a connection error.
 */
package app.eldaren

import logging.Logger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.alarm.view.SS2DongleView
import app.commands.RegionCode
import app.selterix.usecase.CarModelLookup
import app.selterix.usecase.ChangeCarDescriptionAndCarTypeUseCase
import app.selterix.usecase.ChangeDeviceTypeWithVehicleTypeUseCase
import app.ui.base.BaseCleanupPresenter
import app.ui.base.SelteRixConnector
import com.pelrano.selterix.data.model.annotation.VehicleType
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.CarModel
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import selterix.state.ObserveSettingsStateUseCase
import vehicle.VehicleModeResolver

class CarTypePresenter(
   private val obdMacAddress: String,
   private val obdProductSetupFlow: ObdProductSetupFlow,
   private val selteRixServiceDelegate: SelteRixConnector,
   private val isFirstObd: Boolean,
   private val productSetupParameters: ProductSetupParameters?,
   private val lifecycle: Lifecycle,
   private val getCarModelUseCase: CarModelLookup,
   private val selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase,
   private val changeDeviceTypeWithVehicleTypeUseCase: ChangeDeviceTypeWithVehicleTypeUseCase,
   private val changeCarDescriptionAndCarTypeUseCase: ChangeCarDescriptionAndCarTypeUseCase,
) : BaseCleanupPresenter<DescribeCarTypeView>() {
   override fun attachView(mvpView: DescribeCarTypeView) {
      super.attachView(mvpView)
      selteRixServiceDelegate.initialize()
      view.showCarTypeFragment(null)
   }

   fun onCarTypeSelected(carType: CarType) {
      // The work runs in the lifecycle's coroutine scope, so it is cancelled when the lifecycle is
      // destroyed.
      lifecycle.coroutineScope.launch {
         runCatching {
            // The inner first throws when no registered device has this MAC address, and
            // runCatching turns that into a connection error; filterIsInstance makes the outer
            // first() wait until the matching device is an SS2DongleView.
            val dongleView = selteRixObserveStateViewUseCase(true).map { selteRixStateView ->
               selteRixStateView.registeredDevices.first { it.identifier == obdMacAddress }
            }.filterIsInstance<SS2DongleView>()
               .first()

            if (dongleView.deviceType != RegionCode.US) {
               showScreenSuspend()
            } else {
               applyCarType(dongleView, carType)
               showScreenSuspend()
            }
         }.onFailure { error ->
            ensureActive()
            Logger.d(error)
            view.showConnectionError()
         }
      }
   }

   private suspend fun applyCarType(dongleView: SS2DongleView, carType: CarType) {
      withContext(Dispatchers.IO) {
         // When no car model is found, a CarModel built from empty strings is used, so mode
         // resolution still runs.
         val carModel = getCarModelUseCase.getCarModel(obdMacAddress, dongleView.vin) ?: CarModel("", "", "")
         changeCarDescriptionAndCarTypeUseCase.changeCarDescriptionAndCarType(obdMacAddress, dongleView.carDescription ?: "", carType)
         // The mode is resolved as if the saved device were OBD_US with an ICE vehicle, ignoring
         // the current mode; a missing firmware version counts as 1.
         val vehicleMode = VehicleModeResolver(
            VehicleModeResolver.DeviceValues(
               savedDeviceType = DeviceType.OBD_US,
               vehicleType = VehicleType.ICE,
               firmwareVersion = dongleView.firmwareVersion?.toInt() ?: 1,
            )
         ).resolveMode(carModel, carType, ignoreCurrentMode = true)
         // A null mode leaves the device type and vehicle type unchanged.
         vehicleMode?.let {
            changeDeviceTypeWithVehicleTypeUseCase.changeDeviceType(
               obdMacAddress,
               it.deviceType,
               it.vehicleType
            )
         }
      }
   }

   private suspend fun showScreenSuspend() {
      withContext(Dispatchers.Main.immediate) {
         // Branches are checked in order: with isFirstObd false, parameters present and addClip
         // true, continueToDiscoverDevice runs even when addEvreRo is also true.
         when {
            isFirstObd -> view.navigateToNotificationSensitivity(obdProductSetupFlow, productSetupParameters)
            productSetupParameters != null && obdProductSetupFlow.addClip -> view.continueToDiscoverDevice(productSetupParameters)
            productSetupParameters?.addEvreRo == true -> view.navigateToDiscoverDevice(productSetupParameters)
            else -> view.navigateToMain()
         }
      }
   }
}
