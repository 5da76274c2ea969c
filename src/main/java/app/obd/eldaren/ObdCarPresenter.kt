/*
 * Presents the vehicle setup screen for one OBD dongle, identified by its MAC address, and keeps
 * the car description and `CarModel` being edited as mutable state. After `attachView`, OBD_EU
 * devices get their view calls at once, while every other type waits for the dongle to connect and
 * then loads a car model for it. The brand, model and year callbacks replace `carModel` through
 * `applyCarModelChange`. `onSaveClicked` checks the connection, validates OBD_US input and saves
 * the description (plus, for OBD_US, the car model and device type). It then tracks the result and
 * chooses the next screen. `attachView` must run first, because every method calls `view`.
 */
package app.obd.eldaren

import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import events.VehicleReceiverAddedEvent
import app.alarm.view.SS2DongleView
import tracking2.AnalyticsTracker
import vehicle.VehicleModeResolver
import app.ui.base.BaseCleanupPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.pelrano.selterix.data.model.annotation.VehicleType
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.data.model.response.CarModel
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import selterix.state.ObserveSettingsStateUseCase
import app.selterix.usecase.ChangeCarDescriptionAndCarTypeUseCase
import app.selterix.usecase.ChangeDeviceTypeWithVehicleTypeUseCase
import app.selterix.usecase.CarModelLookup
import app.selterix.usecase.UpdateCarModelUseCase
import account.dependant.AccountStateFlow

class ObdCarPresenter(
    private val obdMacAddress: String,
    private val deviceType: DeviceType,
    private val lifecycle: Lifecycle,
    private val changeDeviceTypeWithVehicleTypeUseCase: ChangeDeviceTypeWithVehicleTypeUseCase,
    private val changeCarDescriptionAndCarTypeUseCase: ChangeCarDescriptionAndCarTypeUseCase,
    private val observeStateViewUseCase: ObserveSettingsStateUseCase,
    private val getCarModelUseCase: CarModelLookup,
    private val obdProductSetupFlow: ObdProductSetupFlow,
    private val updateCarModelUseCase: UpdateCarModelUseCase,
    private val getAccountSingler: AccountStateFlow,
    private val tracker: AnalyticsTracker,
    private val setupParameters: ProductSetupParameters?
) : BaseCleanupPresenter<ProductSetupView>() {
    /**
     * Set only through `setCarDescription`. It is saved and tracked as-is, so it stays empty if
     * that method is never called.
     */
    private var carDescription: String = ""
    /**
     * Starts as a default `CarModel()` and is kept when the lookup returns null. After that it is
     * only replaced inside `applyCarModelChange`.
     */
    private var carModel: CarModel = CarModel()

    override fun attachView(mvpView: ProductSetupView) {
        super.attachView(mvpView)
        // Only OBD_EU skips loading the car model; OBD_US and any other type go through
        // `loadCarModel`.
        when (deviceType) {
            DeviceType.OBD_EU -> {
                view.showEmpty()
                view.showSuccess()
            }

            else -> loadCarModel()
        }
        // Subscribes whatever the device type is, and passes each emitted account's country code
        // to the view.
        getAccountSingler.subscribe { account ->
            onAccountLoaded(account)
        }
    }

    private fun onAccountLoaded(account: Account) {
        view.showMessage(account.countryCode)
    }

    private fun loadCarModel() {
        lifecycle.coroutineScope.launch {
            try {
                // Inside `map`, `first` throws if an emission has no device with this identifier,
                // which ends the flow and reaches the catch. Emissions whose match is not an
                // `SS2DongleView`, or is not active, are skipped until one qualifies.
                val dongle = observeStateViewUseCase(true)
                    .map { viewStates -> viewStates.registeredDevices.first { it.identifier == obdMacAddress } }
                    .filterIsInstance<SS2DongleView>()
                    .filter { it.connectionState.isActive }
                    .first()
                // A null lookup result keeps the current model. Either way the value goes through
                // `applyCarModelChange` so the required-field state is refreshed.
                val fetchedCarModel = getCarModelUseCase.getCarModel(dongle.identifier, dongle.vin)
                val newCarModel = fetchedCarModel ?: carModel
                applyCarModelChange { newCarModel }
                renderCarModelFields()
            } catch (throwable: Throwable) {
                // Rethrows if the lifecycle scope was cancelled, so cancellation is neither logged
                // nor shown as a field error.
                ensureActive()
                Logger.d(throwable)
                showRequiredFieldErrors()
            }
        }
    }

    /**
     * Setters return copies, so comparing old and new by equality decides whether to assign.
     * `showRequiredFieldErrors` runs either way.
     */
    private fun applyCarModelChange(transform: CarModel.() -> CarModel) {
        val updatedCarModel = carModel.transform()
        if (carModel != updatedCarModel) {
            carModel = updatedCarModel
        }
        showRequiredFieldErrors()
    }

    private fun renderCarModelFields() {
        view.showWarning(carModel.brand, carModel.model, carModel.year)
    }

    /**
     * Brand is checked before year. For example, OBD_US with brand set and year blank calls
     * `showLoading`, and with both set calls `onRetry`. Non-OBD_US types always call `onRetry`.
     */
    private fun showRequiredFieldErrors() {
        if (deviceType == DeviceType.OBD_US) {
            if (carModel.brand.isNullOrBlank()) {
                view.showLoading()
            } else if (carModel.year.isNullOrBlank()) {
                view.showLoading()
            } else {
                view.onRetry()
            }
        } else {
            view.onRetry()
        }
    }

    /**
     * Both checks run, so a blank brand and a blank year can flag the view together.
     * `onBrandSelected` and `onYearSelected` reset their own flag with false.
     */
    private fun validateBrandAndYear(): Boolean {
        val brandExists = if(carModel.brand.isNullOrBlank()){
            view.setSaveEnabled(true)
            false
        } else {
            true
        }

        val yearExist = carModel.year.isNullOrBlank().not()

        if(yearExist.not()) {
            view.setRefreshing(true)
        }

        return brandExists && yearExist
    }

    private suspend fun isDeviceConnected(): Boolean {
        // Emissions without a matching SS2 dongle are skipped. The first match decides, active or
        // not. A null result, from a flow that completes without a match, counts as not connected.
        val isConnected = observeStateViewUseCase()
            .mapNotNull { viewStates ->
                viewStates.registeredDevices
                    .filterIsInstance<SS2DongleView>()
                    .firstOrNull { it.identifier == obdMacAddress }
            }
            .map { it.connectionState.isActive }
            .firstOrNull()
        return isConnected == true
    }

    // True when exactly one SS2 dongle is registered.
    private suspend fun hasConnectedDevices(): Boolean {
        val viewStates = observeStateViewUseCase().first()
        // Only the first emission is read, and the connection state is not examined; zero or two
        // dongles both give false.
        return viewStates.registeredDevices.count { it is SS2DongleView } == 1
    }

    /**
     * Branch order matters: any resolved car types win over the description flag. Among the setup
     * parameters, the flow's `addClip` is checked before `addEvreRo`.
     */
    private fun navigateAfterSetup(deviceStates: List<CarType>, shouldUpdateCarDescription: Boolean) {
        view.showSuccess()
        trackCarModelSelection()

        if (deviceStates.isNotEmpty()) {
            view.showSummary(obdMacAddress, deviceStates, obdProductSetupFlow, shouldUpdateCarDescription, setupParameters)
        } else if (shouldUpdateCarDescription) {
            view.openFlow(obdProductSetupFlow, setupParameters)
        } else {
            if (setupParameters != null && obdProductSetupFlow.addClip) {
                view.showParameters(setupParameters)
            } else if (setupParameters != null && setupParameters.addEvreRo) {
                view.showSetupStep(setupParameters)
            } else {
                view.navigateBack()
            }
        }
    }

    /**
     * Shared by the disconnected case and the catch in `onSaveClicked`.
     */
    private fun resetAfterFailure() {
        view.hideKeyboard()
        view.finishSetup()
        view.showSuccess()
    }

    private fun CarModel.setBrand(value:String): CarModel {
        return this.copy(
            brand = value
        )
    }

    private fun CarModel.setModel(value:String): CarModel {
        return this.copy(
            model = value
        )
    }

    private fun CarModel.setYear(value:String): CarModel {
        return this.copy(
            year = value
        )
    }

    /**
     * The third argument is passed as null, so only the description is given here.
     */
    private suspend fun saveCarDescription(description: String) {
        withContext(Dispatchers.IO) {
            changeCarDescriptionAndCarTypeUseCase.changeCarDescriptionAndCarType(obdMacAddress, description, null)
        }
    }

    private suspend fun saveCarType(): List<CarType> {
        return withContext(Dispatchers.IO) {
            // Unlike `loadCarModel`, this waits for the matching SS2 dongle without requiring an
            // active connection.
            val dongle = observeStateViewUseCase(true)
                .map { viewStates -> viewStates.registeredDevices.first { it.identifier == obdMacAddress } }
                .filterIsInstance<SS2DongleView>()
                .first()

            // A missing firmware version resolves as version 1.
            val firmwareVersion = dongle.firmwareVersion?.toInt() ?: 1

            // Built as OBD_US/ICE whatever `deviceType` is; `onSaveClicked` only calls this for
            // OBD_US.
            val stateResolver = VehicleModeResolver(
                VehicleModeResolver.DeviceValues(DeviceType.OBD_US, VehicleType.ICE, firmwareVersion)
            )

            // The model is stored before the mode is resolved. When `resolveMode` returns null,
            // the device type is left unchanged.
            updateCarModelUseCase.updateCarModel(obdMacAddress, carModel)

            val vehicleMode = stateResolver.resolveMode(carModel, null, true)

            vehicleMode?.let { mode ->
                changeDeviceTypeWithVehicleTypeUseCase.changeDeviceType(obdMacAddress, mode.deviceType, mode.vehicleType)
            }

            // This list is the coroutine's result. A non-empty list makes `navigateAfterSetup`
            // show the summary.
            stateResolver.availableCarTypes(carModel)
        }
    }

    private fun trackCarModelSelection() {
        // Only OBD_US sends the car model. Every other type is tracked with a null model and the
        // OBD_EU type.
        if (deviceType == DeviceType.OBD_US) {
            tracker.track(
                VehicleReceiverAddedEvent(
                    model = carModel,
                    description = carDescription,
                    obdType = DeviceType.OBD_US
                )
            )
        } else {
            tracker.track(
                VehicleReceiverAddedEvent(
                    model = null,
                    description = carDescription,
                    obdType = DeviceType.OBD_EU
                )
            )
        }
    }

    fun onBrandSelected(brand: String) {
        // Clears the blank-brand flag that `validateBrandAndYear` may have set.
        view.setSaveEnabled(false)
        applyCarModelChange { setBrand(brand) }
        renderCarModelFields()
    }

    fun onModelSelected(model: String) {
        // Not re-rendered here, unlike brand and year.
        applyCarModelChange { setModel(model) }
    }

    fun onInfoRequested() {
        view.dismissDialog()
    }

    fun onYearSelected(year: String) {
        view.setRefreshing(false)
        applyCarModelChange { setYear(year) }
        renderCarModelFields()
    }

    fun setCarDescription(value: String) {
        carDescription = value
    }

    fun onSaveClicked() {
        // These view calls run before any check, so they happen even when the save later stops.
        view.navigateNext()
        view.showConfirmation()
        lifecycle.coroutineScope.launch {
            try {
                val isDeviceConnected = isDeviceConnected()
                // A missing or inactive dongle resets the view and saves nothing.
                if (isDeviceConnected.not()) {
                    resetAfterFailure()
                    return@launch
                }

                if (deviceType == DeviceType.OBD_US) {
                    val isCarModelReady = validateBrandAndYear()
                    // Stops without saving; the flags set inside `validateBrandAndYear` are the
                    // only feedback.
                    if (!isCarModelReady) {
                        return@launch
                    }

                    // The order is description, then car model and device type, then the dongle
                    // count used for navigation.
                    saveCarDescription(carDescription)
                    val deviceStates = saveCarType()
                    val hasExistingDevices = hasConnectedDevices()
                    navigateAfterSetup(deviceStates, hasExistingDevices)
                } else {
                    saveCarDescription(carDescription)
                    val hasExistingDevices = hasConnectedDevices()
                    navigateAfterSetup(emptyList(), hasExistingDevices)
                }
            } catch (throwable: Throwable) {
                // Cancellation propagates; any other failure in the checks or saves is logged and
                // resets the view.
                ensureActive()
                Logger.d(throwable)
                resetAfterFailure()
            }
        }
    }
}
