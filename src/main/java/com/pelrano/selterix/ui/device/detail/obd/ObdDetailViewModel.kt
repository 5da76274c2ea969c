package com.pelrano.selterix.ui.device.detail.obd

import account.AccountSingler
import tracking2.AnalyticsTracker as Tracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrano.selterix.data.model.annotation.VehicleType
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.CarModel
import deviceevents.DeviceOsObdTemporaryDisconnect
import deviceevents.ObdCarTypeEdit
import devices.ObdDeviceViewState
import devicetypes.TrackedDeviceType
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
import obd.DeviceConfiguration
import obd.ObdCarType
import obd.ObdDeviceType
import obd.ObdVehicleType
import obdevents.OnObdRemoved
import obdevents.OnObdUpdate
import obdtype.DeviceTypeWithVehicleType
import obdtype.ObdCarTypeResolver
import screenevents.SettingsScreenOpen
import service.SensorSafeServiceDelegate
import stateview.SensorSafeObserveStateViewUseCase
import app.selterix.usecase.ChangeCarDescriptionAndCarTypeUseCase
import app.selterix.usecase.ChangeDeviceTypeWithVehicleTypeUseCase
import usecase.FirmwareUpdateAvailableUseCase
import usecase.GetCarModelUseCase
import app.selterix.usecase.RemoveObdUseCase
import app.selterix.usecase.UpdateCarModelUseCase

class ObdDetailViewModel(
    private val identifier: String,
    private val clock: Clock,
    private val tracker: Tracker,
    private val accountSingler: AccountSingler,
    private val selteRixServiceDelegate: SensorSafeServiceDelegate,
    private val removeObdUseCase: RemoveObdUseCase,
    private val getCarModelUseCase: GetCarModelUseCase,
    private val changeDeviceTypeWithVehicleTypeUseCase: ChangeDeviceTypeWithVehicleTypeUseCase,
    private val updateCarModelUseCase: UpdateCarModelUseCase,
    private val changeCarDescriptionAndCarTypeUseCase: ChangeCarDescriptionAndCarTypeUseCase,
    private val selteRixObserveStateViewUseCase: SensorSafeObserveStateViewUseCase,
    private val firmwareUpdateAvailableUseCase: FirmwareUpdateAvailableUseCase,
) : ViewModel() {
    private val stateFlow = MutableStateFlow(ObdDetailState.initial())

    val uiState = stateFlow.asStateFlow()

    private val vehicleState = MutableStateFlow<ObdDetailState.VehicleState?>(null)
    /**
     * The car-model setters write here, and vehicleStateFlow combines it, so the US description is
     * rebuilt as the user edits.
     */
    private val carModelState = MutableStateFlow(CarModel())

    init {
        tracker.track(SettingsScreenOpen(SCREEN_NAME))
    }

    private fun buildDeviceTypeFlow(): Flow<ObdDetailState.FirmwareState> = flow {
        emit(ObdDetailState.FirmwareState.Loading)
        try {
            // Suspends until the device is first seen connected. Until then the firmware state
            // stays Loading.
            val device = connectedDeviceFlow().first { it.connection.isConnected }
            val obdDeviceType = device.deviceType
            val firmwareVersion = device.firmwareVersion
            if (obdDeviceType != null && firmwareVersion != null) {
                val deviceType = obdDeviceType.toDeviceType()
                val update = firmwareUpdateAvailableUseCase(deviceType, firmwareVersion)
                emit(ObdDetailState.FirmwareState.Loaded(update, identifier, deviceType, firmwareVersion))
            } else {
                emit(ObdDetailState.FirmwareState.Unavailable)
            }
        } catch (e: Throwable) {
            Logger.log(e)
            emit(ObdDetailState.FirmwareState.Unavailable)
        }
    }

    private fun ObdDeviceType.toDeviceType(): DeviceType = when (this) {
        ObdDeviceType.US -> DeviceType.OBD_US
        ObdDeviceType.EU -> DeviceType.OBD_EU
    }

    private fun ObdVehicleType.toVehicleType(): VehicleType = when (this) {
        ObdVehicleType.NO_OBD_2 -> VehicleType.OBD_DISABLED
        ObdVehicleType.ICE -> VehicleType.ICE
        ObdVehicleType.HYBRID -> VehicleType.HYBRID
        ObdVehicleType.SIMULATOR -> VehicleType.SIMULATOR
        ObdVehicleType.ICE_MAZDA -> VehicleType.MAZDA
    }

    private fun ObdCarType?.toCarType(): CarType = when (this) {
        ObdCarType.STANDARD_WITH_START_STOP -> CarType.STANDARD_WITH_START_STOP
        ObdCarType.STANDARD -> CarType.STANDARD
        ObdCarType.HYBRID_WITH_PLUG -> CarType.HYBRID_WITH_PLUG
        ObdCarType.HYBRID -> CarType.HYBRID
        ObdCarType.ELECTRIC -> CarType.ELECTRIC
        ObdCarType.INCOMPATIBLE -> CarType.INCOMPATIBLE
        ObdCarType.SIMULATOR -> CarType.SIMULATOR
        // A device with no car type reported is treated as incompatible.
        null -> CarType.INCOMPATIBLE
    }

    private fun stopEditingFromEvent() {
        stateFlow.update {
            it.copy(
                savingState = ObdDetailState.SavingState.Idle,
                showNotConnectedDialog = true,
            )
        }
    }

    private fun carDescriptionFlow(): Flow<String> {
        return connectedDeviceFlow().map { it.carDescription ?: "" }
    }

    /**
     * first{} throws NoSuchElementException if this identifier is absent from the device list.
     * Devices that are not OBD are dropped.
     */
    private fun connectedDeviceFlow(): Flow<ObdDeviceViewState> {
        return selteRixObserveStateViewUseCase.observe()
            .map { state -> state.devices.first { it.identifier == identifier } }
            .filterIsInstance<ObdDeviceViewState>()
    }

    private fun connectionStateFlow(): Flow<ObdDetailState.ConnectionState> {
        return connectedDeviceFlow()
            .map<ObdDeviceViewState, ObdDetailState.ConnectionState> { device ->
                val temporaryDisconnection = device.temporaryDisconnection
                if (device.connection.isConnected) {
                    ObdDetailState.ConnectionState.Connected
                } else if (temporaryDisconnection != null && temporaryDisconnection.until >= clock.instant()) {
                    ObdDetailState.ConnectionState.TemporarilyDisconnected(temporaryDisconnection.until.toEpochMilli())
                } else {
                    ObdDetailState.ConnectionState.Disconnected
                }
            }
            .distinctUntilChanged()
    }

    private fun vehicleStateFlow(): Flow<ObdDetailState.VehicleState> {
        return combine<ObdDeviceViewState, CarModel, ObdDetailState.VehicleState>(
            connectedDeviceFlow().filter { it.connection.isConnected },
            carModelState,
        ) { device, carModel ->
            when (device.deviceType) {
                ObdDeviceType.US -> {
                    // A US device needs its vehicle identifier, configuration and firmware
                    // version. If any of them is missing, the state is Unsupported.
                    val vehicleIdentifier = device.vehicleIdentifier
                        ?: return@combine ObdDetailState.VehicleState.Unsupported
                    val configuration = device.deviceConfiguration
                        ?: return@combine ObdDetailState.VehicleState.Unsupported
                    val firmwareVersion = device.firmwareVersion
                        ?: return@combine ObdDetailState.VehicleState.Unsupported
                    buildDeviceState(
                        vehicleIdentifier,
                        configuration,
                        firmwareVersion,
                        carModel,
                        device.obdCarType.toCarType(),
                    )
                }
                ObdDeviceType.EU -> ObdDetailState.VehicleState.Eu
                null -> ObdDetailState.VehicleState.Unsupported
            }
        }.onStart { emit(ObdDetailState.VehicleState.Loading) }
    }

    private fun observeState() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val account = accountSingler.getAccount().await()
                // combine emits only after every source has emitted once. The connection state and
                // car description wait for the first device emission.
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
                        // This mirror is read synchronously by saveDevice and notifyChanges.
                        vehicleState.value = data.vehicleState
                        stateFlow.value = stateFlow.value.copy(
                            carModel = data.carModel,
                            firmwareState = data.firmwareState,
                            vehicleState = data.vehicleState,
                            connectionState = data.connectionState,
                            countryCode = account.countryCode,
                            deviceCarDescription = data.carDescription,
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.e(e, "Failed to load OBD detail")
            }
        }
    }

    private fun buildDeviceState(
        vehicleIdentifier: String,
        configuration: DeviceConfiguration,
        firmwareVersion: String,
        carModel: CarModel,
        carType: CarType,
    ): ObdDetailState.VehicleState {
        val type = configuration.vehicleType.toVehicleType()
        val resolver = ObdCarTypeResolver(
            ObdCarTypeResolver.Config(
                configuration.deviceType.toDeviceType(),
                type,
                firmwareVersion.toInt(),
            ),
        )
        // The device type is always passed as OBD_US. Only US devices reach this point.
        val obdCarType = resolver.carTypeFor(DeviceTypeWithVehicleType(DeviceType.OBD_US, type), carType)
            ?: return ObdDetailState.VehicleState.Unsupported

        return ObdDetailState.VehicleState.Us(vehicleIdentifier, obdCarType, resolver.describe(carModel))
    }

    private suspend fun ObdDeviceViewState.saveDevice(carType: CarType?): Boolean {
        // Only US vehicles get their device type and car model written. A false result makes
        // notifyChanges report a null car model.
        if (vehicleState.value !is ObdDetailState.VehicleState.Us) {
            return false
        }
        val embedded = deviceConfiguration ?: error("missing deviceConfiguration")
        val firmwareVersion = firmwareVersion ?: error("Firmware is not scanned?")
        val firmwareNumber = firmwareVersion.toInt()

        val carModel = carModelState.value

        val resolver = ObdCarTypeResolver(
            ObdCarTypeResolver.Config(
                embedded.deviceType.toDeviceType(),
                embedded.vehicleType.toVehicleType(),
                firmwareNumber,
            ),
        )
        val payload = resolver.resolveDeviceType(carModel, carType)
        if (payload != null) {
            changeDeviceTypeWithVehicleTypeUseCase(
                identifier,
                payload.deviceType,
                payload.vehicleType,
            )
        }
        updateCarModelUseCase(identifier, carModel)
        return true
    }

    private fun stopEditing() {
        stateFlow.update {
            it.copy(
                savingState = ObdDetailState.SavingState.Saved,
                closeScreen = true,
                showSaveError = false,
                showNotConnectedDialog = false,
            )
        }
    }

    private fun startEditing() {
        stateFlow.update { it.copy(savingState = ObdDetailState.SavingState.Saving) }
    }

    private fun notifyChanges(
        oldCarType: CarType,
        carType: CarType?,
        carModel: CarModel?,
        descriptionValue: String,
        deviceType: DeviceType,
    ) {
        // A car-type edit is tracked only when the user picked a type. The update event is always
        // sent.
        if (carType != null) {
            val loaded = vehicleState.value as? ObdDetailState.VehicleState.Us
            tracker.track(ObdCarTypeEdit(identifier, loaded?.vehicleIdentifier, oldCarType, carType))
        }
        tracker.track(OnObdUpdate(carModel, descriptionValue, deviceType))
    }

    fun resetUiState() {
        stateFlow.update { it.copy(showNotConnectedDialog = false) }
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first vehicle identifier that yields a non-null car model is used.
                // Later identifier changes do not reload it. On failure the default empty
                // CarModel() stays.
                carModelState.value = connectedDeviceFlow()
                    .mapNotNull { it.vehicleIdentifier }
                    .distinctUntilChanged()
                    .mapNotNull { vehicleIdentifier -> getCarModelUseCase(identifier, vehicleIdentifier) }
                    .first()
            } catch (e: Throwable) {
                ensureActive()
                Logger.d(e)
            }
        }
        // Observation starts at once and does not wait for the car model. The model is fed in
        // later through carModelState.
        observeState()
    }

    fun setCarDescription(carDescription: String) {
        stateFlow.update { it.copy(carDescription = carDescription) }
    }

    fun setManufacturer(manufacturer: String) {
        carModelState.update { it.copy(manufacturer = manufacturer) }
    }

    fun setModel(model: String) {
        carModelState.update { it.copy(model = model) }
    }

    fun setCarType(carType: CarType) {
        stateFlow.update { it.copy(carType = carType) }
    }

    fun setYear(year: String) {
        carModelState.update { it.copy(year = year) }
    }

    fun startTemporaryDisconnect() {
        viewModelScope.launch {
            try {
                // 2 minutes is 120000 ms.
                val duration = TimeUnit.MINUTES.toMillis(2L)
                selteRixServiceDelegate.invoke("Temporary disconnect SS2 OBD") { service ->
                    service.temporaryDisconnect(identifier, duration)
                }
                tracker.track(DeviceOsObdTemporaryDisconnect(TrackedDeviceType.SS2_DEVICE_TYPE))
                // Reconnect is offered only when the temporary disconnect request failed.
                stateFlow.update { it.copy(canReconnect = false) }
            } catch (e: Exception) {
                ensureActive()
                Logger.d(e)
                stateFlow.update { it.copy(canReconnect = true) }
            }
        }
    }

    fun removeOpl() {
        viewModelScope.launch {
            try {
                removeObdUseCase(identifier)
                tracker.track(OnObdRemoved("vehicle receiver removed"))
                stateFlow.update { it.copy(closeScreen = true) }
            } catch (e: Exception) {
                ensureActive()
                Logger.e(e, "Failed to remove OBD")
            }
        }
    }

    fun reconnectObd() {
        viewModelScope.launch {
            try {
                selteRixServiceDelegate.invoke("Reconnect to OBD") { service ->
                    service.reconnect(identifier)
                }
            } catch (e: Exception) {
                ensureActive()
                Logger.d(e)
            }
        }
    }

    fun saveChanges() {
        viewModelScope.launch {
            try {
                // A second tap while a save is in flight is ignored. Nothing suspends between this
                // check and startEditing(), so on the main dispatcher two calls cannot both get
                // past it.
                if (stateFlow.value.savingState == ObdDetailState.SavingState.Saving) {
                    return@launch
                }
                // Saving needs a live connection. Otherwise the state returns to Idle, not Failed,
                // and only the not-connected dialog is shown.
                if (stateFlow.value.connectionState != ObdDetailState.ConnectionState.Connected) {
                    stopEditingFromEvent()
                    return@launch
                }
                startEditing()

                val oldConnectedDevice = connectedDeviceFlow().first()
                val deviceType = oldConnectedDevice.deviceType
                    ?: error("missing deviceType")

                val carType = stateFlow.value.carType
                val descriptionValue = stateFlow.value.carDescription
                    ?: oldConnectedDevice.carDescription.orEmpty()

                // Device type and car model are written before the description and car type. A
                // failure here skips both of those and goes straight to the Failed state.
                val saved = oldConnectedDevice.saveDevice(carType)

                // With no car type picked, the device's current type is sent back so the
                // description can still change on its own.
                changeCarDescriptionAndCarTypeUseCase(
                    identifier,
                    descriptionValue,
                    carType ?: oldConnectedDevice.obdCarType.toCarType(),
                )

                notifyChanges(
                    oldCarType = oldConnectedDevice.obdCarType.toCarType(),
                    carType = carType,
                    carModel = if (saved) carModelState.value else null,
                    descriptionValue = descriptionValue,
                    deviceType = deviceType.toDeviceType(),
                )

                // Success clears the error and dialog flags and asks the screen to close.
                stopEditing()
            } catch (e: Exception) {
                // ensureActive rethrows if the scope was cancelled, so leaving the screen is not
                // shown as a save error.
                ensureActive()
                stateFlow.update {
                    it.copy(
                        savingState = ObdDetailState.SavingState.Failed(e.message),
                        showSaveError = true,
                    )
                }
                Logger.e(e, "Failed to save changes OBD")
            }
        }
    }

    companion object {
        private const val SCREEN_NAME = "settings-obdDevice-setup"
    }
}
