/*
 * Backs a settings screen for the single registered device whose identifier equals `identifier`,
 * treated as an OBD dongle. `load` looks up the car model once from the dongle's VIN into
 * `carModelState`, and `observeState` merges firmware, connection, vehicle-data, description and
 * car-model flows into `stateFlow` on the main thread. Setters stage edits in `stateFlow`
 * (description, car type) or `carModelState` (brand, model, year), and `saveChanges` writes them
 * through the use cases and drives `savingState` and `shouldNavigateBack`. Temporary disconnect,
 * removal and reconnect go through the service connector or the remove use case and report only
 * through flags or logs.
 */
package com.pelrano.selterix.ui.device.detail.obd

import account.dependant.AccountStateFlow
import tracking2.AnalyticsTracker as Tracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrano.selterix.data.model.annotation.VehicleType
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.CarModel
import settings.events.DeviceDisconnectEvent
import settings.events.CarTypeChangedEvent
import app.alarm.view.SS2DongleView
import config.DeviceType2
import java.time.Clock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import logging.Logger
import app.commands.SS2DongleConfiguration
import app.commands.DongleCarType
import app.commands.RegionCode
import app.commands.ObdProtocol
import events.ActionEvent
import events.VehicleReceiverUpdatedEvent
import vehicle.VehicleMode
import vehicle.VehicleModeResolver
import screenevents.SettingsScreenOpen
import app.ui.base.SelteRixConnector
import selterix.state.ObserveSettingsStateUseCase
import app.selterix.usecase.ChangeCarDescriptionAndCarTypeUseCase
import app.selterix.usecase.ChangeDeviceTypeWithVehicleTypeUseCase
import app.selterix.usecase.FirmwareLookup
import app.selterix.usecase.CarModelLookup
import app.selterix.usecase.RemoveObdUseCase
import app.selterix.usecase.UpdateCarModelUseCase

/**
 * Every flow, write and tracked event is scoped to `identifier`; the other registered devices in
 * the settings state are ignored.
 */
class ObdDetailViewModel(
    private val identifier: String,
    private val clock: Clock,
    private val tracker: Tracker,
    private val accountSingler: AccountStateFlow,
    private val selteRixServiceDelegate: SelteRixConnector,
    private val removeObdUseCase: RemoveObdUseCase,
    private val getCarModelUseCase: CarModelLookup,
    private val changeDeviceTypeWithVehicleTypeUseCase: ChangeDeviceTypeWithVehicleTypeUseCase,
    private val updateCarModelUseCase: UpdateCarModelUseCase,
    private val changeCarDescriptionAndCarTypeUseCase: ChangeCarDescriptionAndCarTypeUseCase,
    private val selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase,
    private val firmwareUpdateAvailableUseCase: FirmwareLookup,
) : ViewModel() {
    /**
     * Screen state, written in full by `observeState` and partly by the edit and save methods
     * through `update`.
     */
    private val stateFlow = MutableStateFlow(ObdDetailState.default())

    val uiState = stateFlow.asStateFlow()

    /**
     * Latest vehicle data kept apart from `stateFlow` so that `saveDevice` and `notifyChanges` can
     * check for a loaded US dongle; it stays null until `observeState` publishes for the first
     * time.
     */
    private val vehicleState = MutableStateFlow<ObdDetailState.VehicleDataState?>(null)
    /**
     * Car model being edited; it starts empty, is seeded by `load`, and is an input to
     * `vehicleStateFlow`, so each edit recomputes the available car types.
     */
    private val carModelState = MutableStateFlow(CarModel())

    init {
        // Tracked once per ViewModel instance, not once per `load`.
        tracker.track(SettingsScreenOpen(SCREEN_NAME))
    }

    /**
     * Emits `Unknown` immediately so the combine in `observeState` can start, then suspends until
     * the device is first active and emits a single `Available` or `Unavailable`; a failed
     * firmware lookup is logged and reported as `Unavailable`.
     */
    private fun buildDeviceTypeFlow(): Flow<ObdDetailState.FirmwareState> = flow {
        emit(ObdDetailState.FirmwareState.Unknown)
        try {
            val device = connectedDeviceFlow().first { it.connectionState.isActive }
            val obdDeviceType = device.deviceType
            val firmwareVersion = device.firmwareVersion
            if (obdDeviceType != null && firmwareVersion != null) {
                val deviceType = obdDeviceType.toDeviceType()
                val update = firmwareUpdateAvailableUseCase.getFirmwareInfo(deviceType, firmwareVersion)
                emit(ObdDetailState.FirmwareState.Available(update, identifier, deviceType, firmwareVersion))
            } else {
                emit(ObdDetailState.FirmwareState.Unavailable)
            }
        } catch (e: Throwable) {
            Logger.log(e)
            emit(ObdDetailState.FirmwareState.Unavailable)
        }
    }

    /**
     * Exhaustive over the two region codes; a new region code would stop this from compiling until
     * it is mapped.
     */
    private fun RegionCode.toDeviceType(): DeviceType = when (this) {
        RegionCode.US -> DeviceType.OBD_US
        RegionCode.EU -> DeviceType.OBD_EU
    }

    private fun ObdProtocol.toVehicleType(): VehicleType = when (this) {
        ObdProtocol.NO_OBD_2 -> VehicleType.OBD_DISABLED
        ObdProtocol.ICE -> VehicleType.ICE
        ObdProtocol.HYBRID -> VehicleType.HYBRID
        ObdProtocol.SIMULATOR -> VehicleType.SIMULATOR
        ObdProtocol.ICE_MAZDA -> VehicleType.MAZDA
    }

    /**
     * A missing dongle car type is reported as `INCOMPATIBLE`, the same as an explicit
     * incompatible value.
     */
    private fun DongleCarType?.toCarType(): CarType = when (this) {
        DongleCarType.STANDARD_WITH_START_STOP -> CarType.STANDARD_WITH_START_STOP
        DongleCarType.STANDARD -> CarType.STANDARD
        DongleCarType.HYBRID_WITH_PLUG -> CarType.HYBRID_WITH_PLUG
        DongleCarType.HYBRID -> CarType.HYBRID
        DongleCarType.ELECTRIC -> CarType.ELECTRIC
        DongleCarType.INCOMPATIBLE -> CarType.INCOMPATIBLE
        DongleCarType.SIMULATOR -> CarType.SIMULATOR
        null -> CarType.INCOMPATIBLE
    }

    /**
     * Used when a save is tried while the dongle is not connected: the saving state returns to
     * `Idle` and the flag stays raised until `resetUiState` clears it.
     */
    private fun stopEditingFromEvent() {
        stateFlow.update {
            it.copy(
                savingState = ObdDetailState.SavingState.Idle,
                unableToSaveDisconnectedObd = true,
            )
        }
    }

    /**
     * A null description becomes an empty string, so the combine always gets a value.
     */
    private fun carDescriptionFlow(): Flow<String> {
        return connectedDeviceFlow().map { it.carDescription ?: "" }
    }

    /**
     * On each settings state emission, `first` throws NoSuchElementException when no registered
     * device has this identifier, which ends every flow built on this one; a matching device of
     * another view type is filtered out, so nothing is emitted.
     */
    private fun connectedDeviceFlow(): Flow<SS2DongleView> {
        return selteRixObserveStateViewUseCase()
            .map { state -> state.registeredDevices.first { it.identifier == identifier } }
            .filterIsInstance<SS2DongleView>()
    }

    /**
     * Active gives `Connected` stamped with the current time; otherwise a `reconnectAt` at or
     * after now gives `TemporarilyDisconnected` with that instant in epoch milliseconds, else
     * `Disconnected`. Example: `reconnectAt` 10:02 seen at 10:01 is temporary, but the state only
     * becomes `Disconnected` once the settings state emits again after 10:02, because nothing here
     * re-checks on a timer.
     */
    private fun connectionStateFlow(): Flow<ObdDetailState.ConnectionState> {
        return connectedDeviceFlow()
            .map<SS2DongleView, ObdDetailState.ConnectionState> { device ->
                val temporaryDisconnection = device.reconnectAt
                if (device.connectionState.isActive) {
                    ObdDetailState.ConnectionState.Connected(clock.millis())
                } else if (temporaryDisconnection != null && temporaryDisconnection.instant >= clock.instant()) {
                    ObdDetailState.ConnectionState.TemporarilyDisconnected(temporaryDisconnection.instant.toEpochMilli())
                } else {
                    ObdDetailState.ConnectionState.Disconnected
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Starts with `Loading`, then recomputes on each emission while the device is active and on
     * each car model edit. Only US dongles that have a VIN, a configuration and a firmware version
     * produce loaded data; EU or unknown regions, or any missing field, give `NotAvailable`.
     */
    private fun vehicleStateFlow(): Flow<ObdDetailState.VehicleDataState> {
        return combine<SS2DongleView, CarModel, ObdDetailState.VehicleDataState>(
            connectedDeviceFlow().filter { it.connectionState.isActive },
            carModelState,
        ) { device, carModel ->
            when (device.deviceType) {
                RegionCode.US -> {
                    val vehicleIdentifier = device.vin
                        ?: return@combine ObdDetailState.VehicleDataState.NotAvailable
                    val configuration = device.deviceConfiguration
                        ?: return@combine ObdDetailState.VehicleDataState.NotAvailable
                    val firmwareVersion = device.firmwareVersion
                        ?: return@combine ObdDetailState.VehicleDataState.NotAvailable
                    buildDeviceState(
                        vehicleIdentifier,
                        configuration,
                        firmwareVersion,
                        carModel,
                        device.carType.toCarType(),
                    )
                }
                RegionCode.EU -> ObdDetailState.VehicleDataState.NotAvailable
                null -> ObdDetailState.VehicleDataState.NotAvailable
            }
        }.onStart { emit(ObdDetailState.VehicleDataState.Loading) }
    }

    /**
     * The account is awaited before anything is combined, and `combine` publishes nothing until
     * each of the five flows has emitted once. Any exception, including one from a flow built on
     * `connectedDeviceFlow`, is logged and ends observation for this ViewModel, with no retry.
     */
    private fun observeState() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The country code is read once here and is not refreshed later.
                val account = accountSingler.withErrorLogging().await()
                combine(
                    buildDeviceTypeFlow(),
                    connectionStateFlow(),
                    vehicleStateFlow(),
                    carDescriptionFlow(),
                    carModelState,
                ) { firmwareState, connectionState, vehicle, carDescription, carModel ->
                    ObdDetailData(firmwareState, connectionState, vehicle, carDescription, carModel)
                }.collect { data ->
                    // State is published on the main thread
                    withContext(Dispatchers.Main.immediate) {
                        // Set before `stateFlow`, so anything reacting to the new screen state
                        // sees matching vehicle data in `saveDevice` and `notifyChanges`.
                        vehicleState.value = data.vehicleDataState
                        // Only the observed fields are replaced; pending edits such as
                        // `newDescription`, `newCarType` and `savingState` keep their current
                        // values.
                        stateFlow.value = stateFlow.value.copy(
                            carModel = data.carModel,
                            firmwareState = data.firmware,
                            vehicleDataState = data.vehicleDataState,
                            connectionState = data.connectionState,
                            countryCode = account.countryCode,
                            carDescription = data.carDescription,
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e(e, "Failed to load OBD detail")
            }
        }
    }

    /**
     * `firmwareVersion.toInt()` throws for non-numeric firmware, and that error reaches the catch
     * in `observeState`. A car type the resolver cannot place under an OBD_US mode makes the whole
     * state `NotAvailable`.
     */
    private fun buildDeviceState(
        vehicleIdentifier: String,
        configuration: SS2DongleConfiguration,
        firmwareVersion: String,
        carModel: CarModel,
        carType: CarType,
    ): ObdDetailState.VehicleDataState {
        val type = configuration.vehicleType.toVehicleType()
        val resolver = VehicleModeResolver(
            VehicleModeResolver.DeviceValues(
                configuration.deviceTypeMode.toDeviceType(),
                type,
                firmwareVersion.toInt(),
            ),
        )
        val obdCarType = resolver.resolveCarType(VehicleMode(DeviceType.OBD_US, type), carType)
            ?: return ObdDetailState.VehicleDataState.NotAvailable

        return ObdDetailState.VehicleDataState.LoadedUsDongle(vehicleIdentifier, obdCarType, resolver.availableCarTypes(carModel))
    }

    /**
     * Returns false and writes nothing unless the last published vehicle data is a loaded US
     * dongle. Missing configuration or firmware throws to `saveChanges`. A null resolved mode
     * skips the device type change, but the car model is still written, and true means the car
     * model was saved.
     */
    private suspend fun SS2DongleView.saveDevice(carType: CarType?): Boolean {
        if (vehicleState.value !is ObdDetailState.VehicleDataState.LoadedUsDongle) {
            return false
        }
        val embedded = deviceConfiguration ?: error("missing deviceConfiguration")
        val firmwareVersion = firmwareVersion ?: error("Firmware is not scanned?")
        val firmwareNumber = firmwareVersion.toInt()

        val carModel = carModelState.value

        val resolver = VehicleModeResolver(
            VehicleModeResolver.DeviceValues(
                embedded.deviceTypeMode.toDeviceType(),
                embedded.vehicleType.toVehicleType(),
                firmwareNumber,
            ),
        )
        val payload = resolver.resolveMode(carModel, carType)
        if (payload != null) {
            changeDeviceTypeWithVehicleTypeUseCase.changeDeviceType(
                identifier,
                payload.deviceType,
                payload.vehicleType,
            )
        }
        updateCarModelUseCase.updateCarModel(identifier, carModel)
        return true
    }

    /**
     * Marks a successful save, asks the screen to navigate back and clears both error flags.
     */
    private fun stopEditing() {
        stateFlow.update {
            it.copy(
                savingState = ObdDetailState.SavingState.Saved,
                shouldNavigateBack = true,
                unableToChangeVehicleType = false,
                unableToSaveDisconnectedObd = false,
            )
        }
    }

    private fun startEditing() {
        // `saveChanges` checks for `Saving` to ignore a second save while one is in progress.
        stateFlow.update { it.copy(savingState = ObdDetailState.SavingState.Saving) }
    }

    /**
     * The car type change is tracked only when the user picked a type, with a VIN only for a
     * loaded US dongle. `carModel` is null when `saveDevice` skipped its write.
     */
    private fun notifyChanges(
        oldCarType: CarType,
        carType: CarType?,
        carModel: CarModel?,
        descriptionValue: String,
        deviceType: DeviceType,
    ) {
        if (carType != null) {
            val loaded = vehicleState.value as? ObdDetailState.VehicleDataState.LoadedUsDongle
            tracker.track(CarTypeChangedEvent(identifier, loaded?.vin, oldCarType, carType))
        }
        tracker.track(VehicleReceiverUpdatedEvent(carModel, descriptionValue, deviceType))
    }

    fun resetUiState() {
        // Clears the flag raised by `stopEditingFromEvent` once the screen has shown it.
        stateFlow.update { it.copy(unableToSaveDisconnectedObd = false) }
    }

    /**
     * The car model lookup and `observeState` start together, so the screen first shows an empty
     * car model. The lookup takes the first non-null VIN and moves to the next distinct VIN while
     * the lookup returns null.
     */
    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                carModelState.value = connectedDeviceFlow()
                    .mapNotNull { it.vin }
                    .distinctUntilChanged()
                    .mapNotNull { vehicleIdentifier -> getCarModelUseCase.getCarModel(identifier, vehicleIdentifier) }
                    .first()
            } catch (e: Throwable) {
                // Rethrows when the scope was cancelled, so cancellation is not logged as a
                // failure.
                ensureActive()
                Logger.d(e)
            }
        }
        observeState()
    }

    fun setCarDescription(carDescription: String) {
        // Staged until `saveChanges`; null there means the description is unchanged.
        stateFlow.update { it.copy(newDescription = carDescription) }
    }

    fun setManufacturer(manufacturer: String) {
        // Brand, model and year go straight into `carModelState`, so the available car types
        // update before saving.
        carModelState.update { it.copy(brand = manufacturer) }
    }

    fun setModel(model: String) {
        carModelState.update { it.copy(model = model) }
    }

    fun setCarType(carType: CarType) {
        // Staged until `saveChanges`; null there means the car type is unchanged.
        stateFlow.update { it.copy(newCarType = carType) }
    }

    fun setYear(year: String) {
        carModelState.update { it.copy(year = year) }
    }

    fun startTemporaryDisconnect() {
        viewModelScope.launch {
            try {
                // Two minutes, that is 120000 ms, passed as the device timeout.
                val duration = TimeUnit.MINUTES.toMillis(2L)
                selteRixServiceDelegate.runWithService("Temporary disconnect SS2 OBD") { service ->
                    service.setTimeout(identifier, duration)
                }
                tracker.track(DeviceDisconnectEvent(DeviceType2.SS2_DEVICE_TYPE))
                // Success clears an earlier failure flag, and a failure sets it.
                stateFlow.update { it.copy(failedToTemporarilyDisconnect = false) }
            } catch (e: Exception) {
                ensureActive()
                Logger.d(e)
                stateFlow.update { it.copy(failedToTemporarilyDisconnect = true) }
            }
        }
    }

    fun removeObd() {
        viewModelScope.launch {
            try {
                removeObdUseCase.removeObd(identifier)
                tracker.track(ActionEvent("vehicle receiver removed"))
                // Navigation back is requested only after removal succeeds; a failure is logged
                // and leaves the state unchanged.
                stateFlow.update { it.copy(shouldNavigateBack = true) }
            } catch (e: Exception) {
                ensureActive()
                Logger.e(e, "Failed to remove OBD")
            }
        }
    }

    fun reconnectObd() {
        viewModelScope.launch {
            try {
                // The binder's disconnect reloads the stored adapter and connects it (connect removes it).
                selteRixServiceDelegate.runWithService("Reconnect to OBD") { service ->
                    service.disconnect(identifier)
                }
            } catch (e: Exception) {
                ensureActive()
                // A reconnect failure is only logged and does not change the screen state.
                Logger.d(e)
            }
        }
    }

    fun saveChanges() {
        viewModelScope.launch {
            try {
                // Order matters: reject a concurrent save, then require a connection based on the
                // last published state, then mark the save as saving.
                if (stateFlow.value.savingState == ObdDetailState.SavingState.Saving) {
                    return@launch
                }
                if (stateFlow.value.connectionState !is ObdDetailState.ConnectionState.Connected) {
                    stopEditingFromEvent()
                    return@launch
                }
                startEditing()

                // A fresh snapshot of the device; the old car type and description are read from
                // it.
                val oldConnectedDevice = connectedDeviceFlow().first()
                val deviceType = oldConnectedDevice.deviceType
                    ?: error("missing deviceType")

                val carType = stateFlow.value.newCarType
                val descriptionValue = stateFlow.value.newDescription
                    ?: oldConnectedDevice.carDescription.orEmpty()

                // Runs before the description and car type are written, so if it throws, neither
                // of them is written.
                val saved = oldConnectedDevice.saveDevice(carType)

                // When no new type was chosen, the device's current type is written back
                // unchanged.
                changeCarDescriptionAndCarTypeUseCase.changeCarDescriptionAndCarType(
                    identifier,
                    descriptionValue,
                    carType ?: oldConnectedDevice.carType.toCarType(),
                )

                notifyChanges(
                    oldCarType = oldConnectedDevice.carType.toCarType(),
                    carType = carType,
                    carModel = if (saved) carModelState.value else null,
                    descriptionValue = descriptionValue,
                    deviceType = deviceType.toDeviceType(),
                )

                // Reached only when every write above succeeded.
                stopEditing()
            } catch (e: Exception) {
                ensureActive()
                // Any failure, including a missing device type, configuration or firmware, ends in
                // `Failed` with the exception message and raises the vehicle-type error flag.
                stateFlow.update {
                    it.copy(
                        savingState = ObdDetailState.SavingState.Failed(e.message),
                        unableToChangeVehicleType = true,
                    )
                }
                Logger.e(e, "Failed to save changes OBD")
            }
        }
    }

    companion object {
        /**
         * Sent with the screen-open event in `init`.
         */
        private const val SCREEN_NAME = "settings-obdDevice-setup"
    }
}
