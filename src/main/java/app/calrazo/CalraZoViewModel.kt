/*
 * Backs a detail screen for one named device, picked by the id in the parameters, and exposes
 * everything the UI needs through one state flow. loadCalraZoDetail fetches the device and fills
 * the state. It then stores the device in calraZo and keeps copying its connection state into the
 * flow. It must succeed before submit, reconnect or disconnect, because those read the stored
 * device. Edits from setName and setCarDescription stay in state until submitCalraZo checks the
 * name and sends an update chosen by device subtype. Removal, reconnect and disconnect each launch
 * in viewModelScope and report through the delete state, the navigation flag or the log.
 */
package app.calrazo

import logging.Logger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jalvidex.CalraZo3Settings
import app.commands.Command
import app.commands.SeatIdentifier
import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.data.remote.RemoteFetchSimple
import app.data.remote.RemoteRequestL
import app.data.remote.RemoteRequestM
import app.selterix.ConnectionState as SensorConnectionState
import app.selterix.ConnectionStateMapper
import app.ui.base.SelteRixConnector
import config.DeviceType2
import family.CarProductInfo
import family.NamedProduct
import family.CalraZo2Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.events.DeviceDisconnectEvent
import domain.FamilyProductDataProvider
import tracking2.AnalyticsTracker
import java.time.Clock
import java.util.UUID
import kotlin.coroutines.coroutineContext

class CalraZoViewModel(
    parameters: CalraZoDetailParameters,

    private val clock: Clock,
    private val tracker: AnalyticsTracker,
    private val selteRixServiceDelegate: SelteRixConnector,

    private val getDorraRixByProductIdUseCase: FamilyProductDataProvider,
    private val updateCalraZo2UseCase: RemoteRequestL,
    private val updateCalraZo3UseCase: RemoteRequestM,
    private val getNamedDeviceByIdUseCase: RemoteFetchSimple,
    private val getCalraZoConnectionStateFlowUseCase: ConnectionStateMapper,
    private val deleteNamedDeviceByIdUseCase: DeleteNamedDeviceByIdUseCase,
) : ViewModel() {

    /**
     * Set only by loadCalraZoDetail after a successful load. Until then, any read throws
     * UninitializedPropertyAccessException, which the catch blocks of save, reconnect and
     * disconnect turn into a failure or a log line.
     */
    private lateinit var calraZo: NamedProduct
    private val deviceId = parameters.namedDeviceId

    /**
     * Starts with only the device id; name, type, product and description keep their defaults
     * until loadCalraZoData updates them.
     */
    private val uiState = MutableStateFlow(CalraZoDetailState(namedDeviceId = deviceId))
    private val readOnlyState = uiState.asStateFlow()

    /**
     * Exposes the state read-only, so every change goes through the update calls in this class.
     */
    val stateFlow: StateFlow<CalraZoDetailState> get() = readOnlyState

    /**
     * Only sets shouldNavigateBack; loadCalraZoDetail calls it when the device cannot be loaded,
     * so the screen can leave.
     */
    private fun setLoadingFlag() {
        uiState.update { it.copy(shouldNavigateBack = true) }
    }

    private fun setAction(action: CalraZoDetailState.DeleteState) {
        uiState.update { it.copy(deleteState = action) }
    }

    /**
     * Picks the update call by the stored device's subtype: CarProductInfo sends the name together
     * with the car description, CalraZo2Product sends only the name. submittingState moves to
     * Submitting, then to SubmitSuccessful with navigation back, or to SubmitFailed.
     */
    private fun saveCalraZo(name: String, carDescription: String?) {
        viewModelScope.launch {
            try {
                uiState.update { it.copy(submittingState = CalraZoDetailState.SubmitState.Submitting) }
                when (val device = calraZo) {
                    is CarProductInfo -> {
                        updateCalraZo3UseCase.executeWithOptions(
                            productId = deviceId.value,
                            displayedName = name,
                            carDescription = CalraZo3Settings(
                                carDescription = carDescription
                            )
                        )
                    }

                    is CalraZo2Product -> {
                        updateCalraZo2UseCase.execute(
                            deviceId.value,
                            name,
                        )
                    }
                }
                uiState.update {
                    it.copy(
                        submittingState = CalraZoDetailState.SubmitState.SubmitSuccessful,
                        shouldNavigateBack = true
                    )
                }
            } catch (e: Exception) {
                // Rethrows when the scope was cancelled, so a cancelled save ends quietly instead
                // of showing SubmitFailed.
                coroutineContext.ensureActive()
                Logger.e(e, "Failed to save CalraZo")
                uiState.update { it.copy(submittingState = CalraZoDetailState.SubmitState.SubmitFailed) }
            }
        }
    }

    /**
     * Returns null after logging on any failure: a missing device, a device that is not a
     * NamedProduct, or an exception from either fetch.
     */
    private suspend fun loadCalraZoData(): NamedProduct? {
        return try {
            val device = getNamedDeviceByIdUseCase.fetchSimple(deviceId.value) ?: run {
                throw IllegalArgumentException("Named device not found")
            }
            if (device !is NamedProduct) {
                throw IllegalArgumentException("Named device is not a CalraZo")
            }
            // A null result leaves product null in state and does not fail the load.
            val dorraRix = getDorraRixByProductIdUseCase.findDorraRix(device.dorraRixId)
            // This when has no else branch, so these two types cover every NamedProduct. A new
            // subtype must also be added to the when in saveCalraZo, which would otherwise skip
            // it silently.
            val type = when (device) {
                is CarProductInfo -> CalraZoType.SS3
                is CalraZo2Product -> CalraZoType.SS2
            }
            // Only CarProductInfo carries a description; for CalraZo2Product the description in
            // state is set back to null, dropping any earlier edit.
            val carDescription = when (device) {
                is CarProductInfo -> device.carInfo.carDescription
                is CalraZo2Product -> null
            }
            uiState.update {
                it.copy(
                    name = device.name,
                    dorraRixId = device.dorraRixId,
                    product = dorraRix?.product,
                    carDescription = carDescription,
                    type = type
                )
            }
            device
        } catch (e: Exception) {
            // Lets cancellation propagate, so only real failures produce the null result.
            coroutineContext.ensureActive()
            Logger.e(e, "Failed to load CalraZo data")
            null
        }
    }

    private suspend fun collectConnectionState() {
        // collect suspends for as long as the flow emits, so the coroutine in loadCalraZoDetail
        // stays alive until viewModelScope is cancelled.
        val mapper = getCalraZoConnectionStateFlowUseCase.observeConnectionState(calraZo.macAddress.value)
        mapper.collect { state ->
            val stateFlow = when (state) {
                is SensorConnectionState.Connected -> CalraZoDetailState.ConnectionState.Connected
                is SensorConnectionState.Disconnected -> CalraZoDetailState.ConnectionState.Disconnected
                is SensorConnectionState.Connecting -> CalraZoDetailState.ConnectionState.Connecting
                is SensorConnectionState.TemporarilyDisconnected -> CalraZoDetailState.ConnectionState.Waiting(
                    state.reconnectAtMills
                )
            }
            uiState.update { it.copy(calraZoConnection = stateFlow) }
        }
    }

    /**
     * Sets the delete state to ConfirmDelete, not to Idle.
     */
    fun dismissAction() {
        setAction(CalraZoDetailState.DeleteState.ConfirmDelete)
    }

    /**
     * Returns early while the state already shows Deleting. The delete runs on the IO dispatcher.
     * Success clears the delete state to Idle and asks for navigation back; failure sets
     * DeleteFailed.
     */
    fun removeCalraZo() {
        if (uiState.value.deleteState == CalraZoDetailState.DeleteState.Deleting) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                setAction(CalraZoDetailState.DeleteState.Deleting)
                // Receives the wrapped id itself, whereas the other use cases get deviceId.value.
                deleteNamedDeviceByIdUseCase.fetchById(deviceId = deviceId)
                uiState.update {
                    it.copy(
                        shouldNavigateBack = true,
                        deleteState = CalraZoDetailState.DeleteState.Idle
                    )
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown here as well, so a cancelled delete never shows
                // DeleteFailed.
                coroutineContext.ensureActive()
                Logger.e(throwable, "Failed to remove CalraZo")
                setAction(CalraZoDetailState.DeleteState.DeleteFailed)
            }

        }
    }

    fun setCarDescription(carDescription: String) {
        uiState.update { it.copy(carDescription = carDescription) }
    }

    fun setName(name: String) {
        uiState.update { it.copy(name = name) }
    }

    /**
     * Reads calraZo, so a call before a successful load throws, and the catch only logs it. Each
     * command gets the current clock instant and a fresh random UUID.
     */
    fun reconnectSs3() {
        viewModelScope.launch {
            try {
                val command = Command.ConnectToSeat(
                    timestamp = clock.instant(),
                    uuid = UUID.randomUUID(),
                    seatIdentifier = SeatIdentifier(
                        macAddress = calraZo.macAddress.value,
                        serialNumber = calraZo.macAddress.value
                    )
                )
                selteRixServiceDelegate.performOperation(command)
            } catch (exception: Exception) {
                Logger.e(exception, "Failed to reconnect SS3")
            }
        }
    }

    /**
     * Leaves a Deleting state untouched so an ongoing delete stays visible; any other delete state
     * becomes Idle.
     */
    fun onConnectionLost() {
        if (uiState.value.deleteState != CalraZoDetailState.DeleteState.Deleting) {
            setAction(CalraZoDetailState.DeleteState.Idle)
        }
    }

    fun showDisconnected() {
        setAction(CalraZoDetailState.DeleteState.Idle)
    }

    /**
     * Blank means empty or whitespace only. For example "  " sets InputValidationError and returns
     * false, while "A" returns true and leaves submittingState unchanged.
     */
    private fun validateName(name: String): Boolean {
        return if (name.isBlank()) {
            uiState.update {
                it.copy(
                    submittingState = CalraZoDetailState.SubmitState.InputValidationError
                )
            }
            false
        } else {
            true
        }
    }

    /**
     * Submits whatever values the state holds, whether typed through setName and setCarDescription
     * or filled in by the load. A failed check stops here, so saveCalraZo never runs.
     */
    fun submitCalraZo() {
        val name = uiState.value.name
        val carDescription = uiState.value.carDescription
        val isValid = validateName(name)
        if (!isValid) {
            return
        }
        saveCalraZo(name, carDescription)
    }

    /**
     * Puts submittingState back to Idle once the UI has handled a success, a failure or a
     * validation error.
     */
    fun resetStatus() {
        uiState.update { it.copy(submittingState = CalraZoDetailState.SubmitState.Idle) }
    }

    /**
     * After a successful load this coroutine does not finish: once the device is stored, it stays
     * suspended in collectConnectionState. A null result instead logs and asks for navigation back
     * without storing anything.
     */
    fun loadCalraZoDetail() {
        viewModelScope.launch {
            try {
                val calraZo = loadCalraZoData()
                if (calraZo == null) {
                    Logger.log("Failed to load CalraZo detail")
                    setLoadingFlag()
                    return@launch
                }
                // Must come before collectConnectionState, which reads calraZo for the mac
                // address.
                this@CalraZoViewModel.calraZo = calraZo
                collectConnectionState()
            } catch (throwable: Throwable) {
                // Catches failures from the connection flow as well as from the load, but rethrows
                // when viewModelScope is cancelled.
                coroutineContext.ensureActive()
                Logger.e(throwable, "Failed to load CalraZo detail")
            }
        }
    }

    /**
     * Sends the disconnect command first, then records an analytics event only when the state
     * holds a known type.
     */
    fun disconnectSs3() {
        viewModelScope.launch {
            try {
                val command = Command.DisconnectFromSeat(
                    timestamp = clock.instant(),
                    uuid = UUID.randomUUID(),
                    seatIdentifier = SeatIdentifier(
                        macAddress = calraZo.macAddress.value,
                        serialNumber = calraZo.macAddress.value
                    )
                )
                selteRixServiceDelegate.performOperation(command)

                // type stays null until a load sets it; the else branch maps that to null, so no
                // event is tracked. For example, SS2 maps to SS2_DEVICE_TYPE.
                val deviceType = when (uiState.value.type) {
                    CalraZoType.SS3 -> {
                        DeviceType2.SS3_DEVICE_TYPE
                    }

                    CalraZoType.SS2 -> {
                        DeviceType2.SS2_DEVICE_TYPE
                    }

                    else -> {
                        null
                    }
                }
                if (deviceType != null) {
                    tracker.track(DeviceDisconnectEvent(deviceVersion = deviceType))
                }
            } catch (throwable: Throwable) {
                // Any failure is only logged, including a read of calraZo before a load. If the
                // command itself throws, the tracking step is skipped.
                Logger.e(throwable, "Failed to disconnect SS3")
            }
        }
    }
}
