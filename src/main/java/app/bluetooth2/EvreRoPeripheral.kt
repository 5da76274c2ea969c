/*
 * Manages one BLE peripheral's connection and its characteristic reads and writes through the
 * Nordic Kotlin BLE client. A combined flow decides whether to connect, reconnect or disconnect;
 * it watches the requested state from beginOperation and endOperation, the connection state and
 * the bluetooth on state. On connect, the GATT services are discovered and each characteristic is
 * wrapped in a typed class. The set methods push values into conflated channels, and collectors
 * started after connecting write the latest value to the device. Reads and writes go through
 * runWhenConnected, which serializes them and marks the peripheral disconnected on failure, which
 * in turn drives a reconnect.
 */
package app.bluetooth2

import android.bluetooth.BluetoothManager
import android.content.Context
import app.ble.characteristic.ByteCharacteristic
import app.ble.characteristic.ControlCharacteristic
import app.ble.characteristic.ModeCharacteristic
import app.ble.characteristic.MultiSampleCharacteristic
import app.ble.characteristic.NotifyingCharacteristic
import app.ble.characteristic.PairedValueCharacteristic
import app.ble.characteristic.RecordCharacteristic
import app.ble.characteristic.ShortCharacteristic
import app.ble.characteristic.TimedValueCharacteristic
import app.lighting.state.PeripheralConnectionState
import app.lighting.state.DraviVel
import app.lighting.state.Lights
import app.lighting.state.Motion
import app.lighting.state.PeripheralFeature
import app.lighting.state.PeripheralType
import app.lighting.state.PlaybackItem
import app.lighting.state.PlayingOption
import app.lighting.state.PlayingOptionPreset
import app.lighting.state.StatusData
import app.lighting.state.Timer
import com.pelrano.selterix.libs.evrero.blesdk.exception.UnableToReadException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattService
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattServices
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectOptions
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState
import no.nordicsemi.android.kotlin.ble.core.mutex.MutexWrapper
import no.nordicsemi.android.kotlin.ble.core.mutex.RequestedLockedFeature
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * bluetoothOnStateProvider is a plain constructor parameter, so it is only read while the
 * observing flow is built.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class EvreRoPeripheral(
    private val macAddress: String,
    private val context: Context,
    private val connectionScope: CoroutineScope,
    private val peripheralType: PeripheralType,
    bluetoothOnStateProvider: StateHolder,
) {
    private val logger = Timber.tag("SHPeripheral")

    private val connectMutex = Mutex()
    private val disconnectMutex = Mutex()

    /**
     * A parallelism of one means coroutines on this dispatcher never execute in parallel, though
     * they can interleave at suspension points. This covers the writer collectors in scope and the
     * bodies of runWhenConnected.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * SupervisorJob keeps one failing writer collector from cancelling the others; close cancels
     * the whole scope.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * Set by connectWithTimeout and kept across disconnects so reconnect can reuse it.
     * resetChannels closes it and sets it to null, after which the next connect builds a new one.
     */
    private var gatt: ClientBleGatt? = null

    //base service
    private var settingsCharacteristic: RecordCharacteristic? = null
    private var versionCharacteristic: ControlCharacteristic? = null

    //control service
    private var optionCharacteristic: ByteCharacteristic? = null
    /**
     * The control characteristics are bound together by bindControlCharacteristics and set to null
     * by resetChannels. A null field makes the matching read or write return null.
     */
    private var gainCharacteristic: MultiSampleCharacteristic? = null
    private var timerCharacteristic: ModeCharacteristic? = null
    private var brightnessCharacteristic: ByteCharacteristic? = null
    private var stateCharacteristic: ShortCharacteristic? = null
    private var commandCharacteristic: ByteCharacteristic? = null
    private var statusCharacteristic: NotifyingCharacteristic? = null

    /**
     * Bound only when peripheralType lists the matching feature. While they are null, setMotion
     * and setDraviVel drop their values.
     */
    private var motionCharacteristic: PairedValueCharacteristic? = null
    private var draviVelCharacteristic: TimedValueCharacteristic? = null

    /**
     * Maps GATT connection events to connectionState; replaced on each connectWithTimeout and
     * cancelled in resetChannels.
     */
    private var connectionStateJob: Job? = null

    /**
     * Conflated: a send never suspends and only the newest unsent value is kept. For example,
     * setBrightness(10) then setBrightness(20) before the writer runs writes only 20.
     */
    private val optionChannel: Channel<PlayingOption> = Channel(Channel.CONFLATED)
    private val brightnessChannel: Channel<UByte> = Channel(Channel.CONFLATED)
    private val gainChannel: Channel<UByte> = Channel(Channel.CONFLATED)
    private val timerChannel: Channel<Timer> = Channel(Channel.CONFLATED)
    private val motionChannel: Channel<Motion> = Channel(Channel.CONFLATED)
    private val draviVelChannel: Channel<DraviVel> = Channel(Channel.CONFLATED)

    /**
     * Starts as Disconnected with no cause; a later Disconnected carries the throwable that caused
     * it, when there is one.
     */
    private val connectionState = MutableStateFlow<PeripheralConnectionState>(PeripheralConnectionState.Disconnected())
    val isConnectedNow: Boolean
        get() = connectionState.value is PeripheralConnectionState.Connected

    /**
     * Requested state: true between beginOperation and endOperation. The observing flow connects
     * only while this and bluetooth are both on.
     */
    private val operationInProgress = MutableStateFlow(false)
    /**
     * True while a step of the observing flow runs, so observeConnectionState ignores GATT
     * disconnect events that the step is causing or handling itself.
     */
    private val operationRunning = AtomicBoolean(false)
    private val operationCounter = AtomicInteger(0)

    // Connects or disconnects whenever the requested state, the connection state or the bluetooth state changes
    private val observeJob: Job = combine(
        operationInProgress,
        getConnectionStateFlow(),
        bluetoothOnStateProvider.state
    ) { shouldConnect, state, isBluetoothOn ->
        operationRunning.set(true)
        val operationId = operationCounter.incrementAndGet()
        // Example: with shouldConnect true, bluetooth on and state Disconnected, connectAndRetry
        // runs. Its later Connecting and Connected states emit again but fall through to Unit.
        if (shouldConnect && isBluetoothOn) {
            when (state) {
                is PeripheralConnectionState.Disconnected -> connectAndRetry()
                PeripheralConnectionState.Connecting, PeripheralConnectionState.Connected -> Unit
            }
        } else {
            // When the request ends or bluetooth goes off while Connecting or Connected,
            // disconnect runs. Its setErrorState moves the state to Disconnected, and that next
            // emission does nothing here.
            when (state) {
                is PeripheralConnectionState.Disconnected -> Unit
                PeripheralConnectionState.Connecting, PeripheralConnectionState.Connected -> disconnect()
            }
        }
        // Throws IllegalStateException if another step incremented the counter meanwhile; the
        // retry handler below treats it like any other failure.
        check(operationId == operationCounter.get()) { "Procedure was not serial executed" }
        operationRunning.set(false)
    }.retry { throwable ->
        logError(throwable, "Error in connection flow ${getMacAddress()}")
        operationRunning.set(false)
        disconnect()
        delay(100.milliseconds)
        true
    }.launchIn(connectionScope)

    /**
     * Writer collector jobs keyed by channel name. observeFlow skips names already present, so
     * startObservingInstructions running again on a reconnect adds no second collector.
     */
    private val observers = HashMap<String, Job>()

    fun getMacAddress() = macAddress
    fun getConnectionStateFlow() = connectionState.asStateFlow()

    fun beginOperation() {
        operationInProgress.value = true
    }

    fun endOperation() {
        operationInProgress.value = false
    }

    /**
     * transformLatest cancels the notification collection whenever the connection state changes,
     * so notifications are forwarded only while Connected. If the status characteristic is null at
     * that moment, nothing is emitted until the next state change.
     */
    fun observeStatus() = getConnectionStateFlow().transformLatest { state ->
        if (state is PeripheralConnectionState.Connected) {
            statusCharacteristic?.let { emitAll(it.observeNotifications()) }
        }
    }

    /**
     * Returns at once. A value sent while not connected is either dropped by clearChannels at the
     * next connect or disconnect, or taken by a running collector whose runWhenConnected returns
     * null without writing.
     */
    suspend fun setBrightness(value: UByte) {
        brightnessChannel.send(value)
    }

    /**
     * Dropped without sending when the characteristic is not bound, such as before the first
     * connect or on a type without the CRY_DETECTION feature.
     */
    suspend fun setDraviVel(value: Byte) {
        if (draviVelCharacteristic != null) {
            draviVelChannel.send(DraviVel.create(value.toUByte()))
        }
    }

    /**
     * The collector for this channel writes the value to the command characteristic through
     * writeCommand (see startObservingInstructions).
     */
    suspend fun setGain(value: UByte) {
        gainChannel.send(value)
    }

    /**
     * Dropped without sending when the characteristic is not bound, such as before the first
     * connect or on a type without the MOTION feature.
     */
    suspend fun setMotion(value: Motion) {
        if (motionCharacteristic != null) {
            motionChannel.send(value)
        }
    }

    /**
     * Written by writePlayingOption, which picks the characteristics to write from the option's
     * preset fields.
     */
    suspend fun setDeviceSettings(value: PlayingOption) {
        optionChannel.send(value)
    }

    /**
     * The collector writes this through writeState to the state characteristic.
     */
    suspend fun setTimer(value: Timer) {
        timerChannel.send(value)
    }

    /**
     * All reads run inside one runWhenConnected call, so they share one 10 second timeout and one
     * hold of the lock; any required read returning null makes the result null. The preset takes
     * presetValue from the option characteristic and song from the timer characteristic. Its gain
     * comes from the command characteristic and its lights from the gain characteristic, while the
     * timer comes from the state characteristic. Motion and draviVel may be null.
     */
    suspend fun readPlayingOption(): PlayingOption? = runWhenConnected {
        val option = readOption() ?: return@runWhenConnected null
        val brightness = readBrightness() ?: return@runWhenConnected null
        val mode = readTimer() ?: return@runWhenConnected null
        val command = readCommand() ?: return@runWhenConnected null
        val gain = readGain() ?: return@runWhenConnected null
        val preset = PlayingOptionPreset(presetValue = option, song = mode, gain = command, brightness = brightness, lights = gain)
        val timer = readState() ?: return@runWhenConnected null
        val draviVel = readDraviVel()
        val motion = readMotion()
        PlayingOption(preset, timer, motion, draviVel)
    }

    /**
     * Throws UnableToReadException when not connected, when the settings characteristic is
     * unbound, or when the read fails or times out, because runWhenConnected returns null in all
     * those cases.
     */
    suspend fun readSettings(): StatusData =
        runWhenConnected { settingsCharacteristic?.read() } ?: throw UnableToReadException(macAddress)

    /**
     * Writer collectors and the observing flow are cancelled first, so the flow cannot start a
     * reconnect. The link is then dropped, with up to 500 ms for the state to reach Disconnected,
     * before the GATT object is closed. The state is forced to Disconnected afterwards even if
     * that wait timed out.
     */
    suspend fun close() {
        disconnectMutex.withLock {
            scope.cancel()
            observeJob.cancel()
            gatt?.disconnect()
            withTimeoutOrNull(500L) {
                connectionState.first { it is PeripheralConnectionState.Disconnected }
            }
            resetChannels()
            operationInProgress.value = false
            setErrorState()
        }
    }

    private fun logInfo(message: String) = logger.i("MAC($macAddress): $message")
    private fun logError(throwable: Throwable, message: String) =
        logger.e(throwable, "MAC($macAddress): $message")

    /**
     * Identity rests only on the MAC address, so two instances for the same device are equal and
     * hash alike in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as EvreRoPeripheral
        return this.macAddress == other.macAddress
    }

    override fun hashCode() = macAddress.hashCode()

    // Drops a pending value; the channels are conflated, so they hold at most one
    private fun clearChannels() {
        optionChannel.tryReceive()
        brightnessChannel.tryReceive()
        gainChannel.tryReceive()
        timerChannel.tryReceive()
        motionChannel.tryReceive()
        draviVelChannel.tryReceive()
    }

    /**
     * Closes and drops the GATT object and the base and control characteristics, and stops the
     * connection event job; motionCharacteristic and draviVelCharacteristic are left as they are.
     */
    private fun resetChannels() {
        gatt?.close()
        gatt = null
        settingsCharacteristic = null
        versionCharacteristic = null
        optionCharacteristic = null
        gainCharacteristic = null
        timerCharacteristic = null
        brightnessCharacteristic = null
        stateCharacteristic = null
        commandCharacteristic = null
        statusCharacteristic = null
        connectionStateJob?.cancel()
        connectionStateJob = null
    }

    /**
     * Moves only Connected or Connecting to Disconnected. An existing Disconnected is kept with
     * its original cause, so a later call without a throwable does not erase it.
     */
    private fun setErrorState(throwable: Throwable? = null) {
        connectionState.update { state ->
            if (state is PeripheralConnectionState.Connected || state is PeripheralConnectionState.Connecting) {
                PeripheralConnectionState.Disconnected(throwable)
            } else {
                state
            }
        }
    }

    // Releases the library's internal services-discovery lock through reflection
    @Suppress("NewApi")
    private fun unlockServiceDiscovery(gatt: ClientBleGatt) {
        // Reads the private mutex field of ClientBleGatt by reflection and releases its
        // SERVICES_DISCOVERED lock; discoverCharacteristics does this right before calling
        // discoverServices. A missing field makes getDeclaredField throw, and a null value raises
        // IllegalStateException.
        val field = ClientBleGatt::class.java.getDeclaredField("mutex")
        field.isAccessible = true
        val mutex = field.get(gatt) ?: error("unlockDiscoverServicesLock - field is null")
        (mutex as MutexWrapper).unlock(RequestedLockedFeature.SERVICES_DISCOVERED)
        field.isAccessible = false
    }

    /**
     * Runs in connectionScope, not scope, so it outlives close cancelling scope until
     * resetChannels cancels it. Disconnect events change the state only when no observing-flow
     * step is running, so an unexpected link drop becomes Disconnected and the observing flow
     * reconnects. retry with no predicate restarts after any error.
     */
    private fun observeConnectionState(gatt: ClientBleGatt) {
        connectionStateJob = gatt.connectionStateWithStatus
            .onEach { logInfo("status: $it") }
            .filterNotNull()
            .onEach { status ->
                when (status.state) {
                    GattConnectionState.STATE_CONNECTING, GattConnectionState.STATE_CONNECTED -> Unit
                    GattConnectionState.STATE_DISCONNECTING -> if (!operationRunning.get()) setErrorState()
                    GattConnectionState.STATE_DISCONNECTED -> if (!operationRunning.get()) setErrorState()
                }
            }
            .retry()
            .launchIn(connectionScope)
    }

    /**
     * True only when a CONNECTED status arrives within the timeout. Null statuses are skipped, and
     * a timeout yields false, not an exception.
     */
    private suspend fun awaitConnection(gatt: ClientBleGatt, timeout: Duration): Boolean {
        val result = withTimeoutOrNull(timeout) {
            gatt.connectionStateWithStatus.first { it?.state == GattConnectionState.STATE_CONNECTED }
            true
        }
        return result == true
    }

    /**
     * Waits for a DISCONNECTED status on the GATT stream, 10 seconds by default, returning true if
     * it arrived and false on timeout; disconnect uses it to wait for the link to drop.
     */
    private suspend fun awaitServiceDiscovery(gatt: ClientBleGatt, timeout: Duration = defaultTimeout): Boolean {
        val result = withTimeoutOrNull(timeout) {
            gatt.connectionStateWithStatus.first { it?.state == GattConnectionState.STATE_DISCONNECTED }
            true
        }
        return result == true
    }

    /**
     * Each requireNotNull throws IllegalArgumentException when a service or characteristic is
     * absent. That exception travels out through the connect path to the observing flow's retry
     * handler, which disconnects and tries again after 100 ms.
     */
    private suspend fun discoverCharacteristics(gatt: ClientBleGatt) {
        unlockServiceDiscovery(gatt)
        logInfo("finding characteristics")
        val services = gatt.discoverServices()

        val baseService = requireNotNull(services.findService(BaseUuids.uuid1))
        bindBaseCharacteristics(baseService)

        val controlService = requireNotNull(services.findService(BaseUuids.uuid2)) {
            "CONTROL service wasn't found on device of type $peripheralType."
        }
        bindControlCharacteristics(controlService)

        bindMotion(services)
        bindDraviVel(services)

        logInfo("finding characteristics is done")
    }

    /**
     * All seven control characteristics are required. They are assigned in order, so a missing
     * later one leaves the earlier fields already set.
     */
    private fun bindControlCharacteristics(service: ClientBleGattService) {
        optionCharacteristic =
            ByteCharacteristic(requireNotNull(service.findCharacteristic(GattUuids.uuid2)))
        gainCharacteristic =
            MultiSampleCharacteristic(requireNotNull(service.findCharacteristic(GattUuids.uuid3)))
        timerCharacteristic =
            ModeCharacteristic(requireNotNull(service.findCharacteristic(GattUuids.uuid4)))
        brightnessCharacteristic =
            ByteCharacteristic(requireNotNull(service.findCharacteristic(GattUuids.uuid5)))
        stateCharacteristic =
            ShortCharacteristic(requireNotNull(service.findCharacteristic(GattUuids.uuid6)))
        commandCharacteristic =
            ByteCharacteristic(requireNotNull(service.findCharacteristic(GattUuids.uuid7)))
        statusCharacteristic = NotifyingCharacteristic(
            peripheralType,
            requireNotNull(service.findCharacteristic(GattUuids.uuid8))
        )
    }

    /**
     * Does nothing for types without CRY_DETECTION, leaving the field as it was. A type that lists
     * the feature must expose this service and characteristic or discovery fails.
     */
    private fun bindDraviVel(services: ClientBleGattServices) {
        if (!peripheralType.features().contains(PeripheralFeature.CRY_DETECTION)) return
        val gattService = requireNotNull(services.findService(BaseUuids.uuid4)) {
            "$peripheralType requires CRY DETECTION feature, but service wasn't found."
        }
        val characteristic = requireNotNull(gattService.findCharacteristic(ControlUuid.uuid)) {
            "Cry detection characteristic not found on service."
        }
        draviVelCharacteristic = TimedValueCharacteristic(characteristic)
    }

    /**
     * Does nothing for types without MOTION, leaving the field as it was. A type that lists the
     * feature must expose this service and characteristic or discovery fails.
     */
    private fun bindMotion(services: ClientBleGattServices) {
        if (!peripheralType.features().contains(PeripheralFeature.MOTION)) return
        val gattService = requireNotNull(services.findService(BaseUuids.uuid3)) {
            "$peripheralType requires MOTION feature, but service wasn't found."
        }
        val characteristic = requireNotNull(gattService.findCharacteristic(ServiceUuid.uuid)) {
            "Motion characteristic not found on service."
        }
        motionCharacteristic = PairedValueCharacteristic(characteristic)
    }

    private fun bindBaseCharacteristics(service: ClientBleGattService) {
        settingsCharacteristic =
            RecordCharacteristic(requireNotNull(service.findCharacteristic(PairUuids.uuid1)))
        versionCharacteristic =
            ControlCharacteristic(requireNotNull(service.findCharacteristic(PairUuids.uuid2)))
    }

    /**
     * closeOnDisconnect false keeps the GATT object after a disconnect so reconnect can reuse it.
     * If no connection arrives within the timeout, the state stays Connecting and nothing throws.
     * Discovery happens before the state becomes Connected, so runWhenConnected lets no read or
     * write through before binding.
     */
    private suspend fun connectWithTimeout(timeout: Duration) {
        logInfo("first connect")
        connectionState.value = PeripheralConnectionState.Connecting
        val connectedGatt = ClientBleGatt.connect(
            context,
            macAddress,
            connectionScope,
            BleGattConnectOptions(closeOnDisconnect = false)
        )
        // Stored before the connection is confirmed, so disconnect can act on it even when the
        // wait times out.
        gatt = connectedGatt

        observeConnectionState(connectedGatt)
        if (awaitConnection(connectedGatt, timeout)) {
            logInfo("connected")
            discoverCharacteristics(connectedGatt)
            startObservingInstructions()
            logInfo("ready")
            connectionState.value = PeripheralConnectionState.Connected
        }
    }

    /**
     * The whole attempt is bounded by 11 seconds, one more than the inner connection wait, leaving
     * time for discovery. Example: a device that never answers makes awaitConnection return false
     * after 10 s, and the block returns normally. isConnectedNow is then false, so disconnect
     * runs, and its Disconnected state makes the observing flow start another attempt.
     */
    private suspend fun connectAndRetry() {
        // Waits for a running read or write to release the lock; each holds it at most defaultTimeout.
        if (connectMutex.isLocked) {
            connectMutex.withLock { }
        }
        val result = withTimeoutOrNull(defaultTimeout + 1.seconds) {
            // Drops values queued while disconnected, so they are not written right after
            // connecting.
            clearChannels()
            val currentGatt = gatt
            if (currentGatt == null) {
                connectWithTimeout(defaultTimeout)
            } else {
                reconnect(currentGatt, defaultTimeout)
            }
        }
        // result is null on the 11 second timeout. A connect that returned without reaching
        // Connected also ends in disconnect.
        if (result == null || !isConnectedNow) {
            disconnect()
        }
    }

    /**
     * Characteristics bound on an earlier connection are reused; discovery runs again only if the
     * status characteristic is null.
     */
    private suspend fun reconnect(gatt: ClientBleGatt, timeout: Duration) {
        logInfo("reconnecting")
        connectionState.value = PeripheralConnectionState.Connecting
        gatt.reconnect()

        if (awaitConnection(gatt, timeout)) {
            if (statusCharacteristic == null) {
                discoverCharacteristics(gatt)
            }
            startObservingInstructions()
            connectionState.value = PeripheralConnectionState.Connected
            logInfo("ready")
        }
    }

    /**
     * With bluetooth off, only local state is cleared, without any GATT call. Otherwise it asks
     * the GATT to disconnect, waits up to 10 seconds for a DISCONNECTED status, and sets
     * Disconnected whether or not that status arrived. Errors from the disconnect call are logged,
     * except that ensureActive rethrows when the caller was cancelled.
     */
    private suspend fun disconnect() {
        logInfo("disconnecting")
        clearChannels()
        logInfo("channels cleaned up")
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        val isBluetoothOn = adapter.isEnabled

        if (!isBluetoothOn) {
            logInfo("disconnect with bluetooth off")
            resetChannels()
            setErrorState()
            return
        }

        val currentGatt = gatt
        if (currentGatt == null) {
            logInfo("Set disconnected")
        } else {
            try {
                currentGatt.disconnect()
            } catch (e: Throwable) {
                currentCoroutineContext().ensureActive()
                logError(e, "Error in disconnect operation")
            }

            awaitServiceDiscovery(currentGatt)
            logInfo("Successfully disconnected")
        }
        setErrorState()
    }

    /**
     * Returns null without running block when not Connected. Any Exception, including the
     * TimeoutCancellationException from withTimeout after 10 seconds, sets the state to
     * Disconnected with that cause and returns null; ensureActive first rethrows if the caller
     * itself was cancelled. That Disconnected state makes the observing flow reconnect while a
     * connection is still requested.
     */
    private suspend fun <T> runWhenConnected(block: suspend () -> T): T? = withContext(dispatcher) {
        if (!isConnectedNow) return@withContext null
        try {
            connectMutex.withLock {
                withTimeout(defaultTimeout) {
                    block()
                }
            }
        } catch (e: Exception) {
            coroutineContext.ensureActive()
            connectionState.value = PeripheralConnectionState.Disconnected(e)
            null
        }
    }

    /**
     * Called on every connect and reconnect. The gain channel feeds the command characteristic,
     * and the timer channel feeds the state characteristic. Motion and cry detection collectors
     * start only when their characteristics are bound.
     */
    private fun startObservingInstructions() {
        logInfo("start observing instructions")
        observeFlow(optionChannel, "option", ::writePlayingOption)
        observeFlow(brightnessChannel, "brightness", ::writeBrightness)
        observeFlow(gainChannel, "gain", ::writeCommand)
        observeFlow(timerChannel, "timer", ::writeState)

        if (motionCharacteristic != null) {
            observeFlow(motionChannel, "motion", ::writeMotion)
        }

        if (draviVelCharacteristic != null) {
            observeFlow(draviVelChannel, "draviVel", ::writeDraviVel)
        }
    }

    /**
     * onEach handles one value at a time, so a slow write delays the next one while the conflated
     * channel keeps only the newest. runWhenConnected catches write failures itself; retry here
     * covers what escapes it and restarts after 200 ms.
     */
    private fun <T> observeFlow(flow: Channel<T>, name: String, action: suspend (T) -> Unit) {
        if (observers.containsKey(name)) return

        observers[name] = flow.receiveAsFlow()
            .onEach { value ->
                runWhenConnected { action(value) }
            }
            .retry { throwable ->
                logError(throwable, "Error observed in startObservingInstructions for $name, retrying")
                delay(200L)
                true
            }
            .launchIn(scope)
    }

    /**
     * With no preset, every value is written field by field, starting with the state
     * characteristic. With preset 0, the option characteristic and any motion and cry detection
     * values are written; the state characteristic is written only when a motion value is present.
     * With any other preset, option, brightness, command and state are written. Every write here
     * runs in one runWhenConnected call and shares its 10 second timeout.
     */
    private suspend fun writePlayingOption(option: PlayingOption) {
        if (option.isNoPreset) {
            writeState(option.timer)
            writeBrightness(option.preset.brightness)
            writeTimer(option.preset.song)
            writeGain(option.preset.lights)
            writeCommand(option.preset.gain)
            option.motion?.let { writeMotion(it) }
            option.draviVel?.let { writeDraviVel(it) }
        } else if (option.preset.presetValue == 0.toUByte()) {
            writeOption(option.preset.presetValue)
            option.motion?.let {
                writeMotion(it)
                writeState(option.timer)
            }
            option.draviVel?.let { writeDraviVel(it) }
        } else {
            writeOption(option.preset.presetValue)
            writeBrightness(option.preset.brightness)
            writeCommand(option.preset.gain)
            writeState(option.timer)
            option.motion?.let { writeMotion(it) }
            option.draviVel?.let { writeDraviVel(it) }
        }
    }

    /**
     * Each read or write returns null when its characteristic is not bound. Writers then do
     * nothing, and readPlayingOption treats a null required read as a failed read.
     */
    private suspend fun writeCommand(value: UByte): Unit? = commandCharacteristic?.write(value)

    private suspend fun writeDraviVel(value: DraviVel): Unit? = draviVelCharacteristic?.write(value)

    private suspend fun writeBrightness(value: UByte): Unit? = brightnessCharacteristic?.write(value)

    private suspend fun writeGain(value: Lights): Unit? = gainCharacteristic?.write(value)

    private suspend fun writeMotion(value: Motion): Unit? = motionCharacteristic?.write(value)

    private suspend fun writeOption(value: UByte): Unit? = optionCharacteristic?.write(value)

    private suspend fun writeTimer(value: PlaybackItem): Unit? = timerCharacteristic?.write(value)

    private suspend fun writeState(value: Timer): Unit? = stateCharacteristic?.write(value)

    private suspend fun readCommand(): UByte? = commandCharacteristic?.read()

    private suspend fun readDraviVel(): DraviVel? = draviVelCharacteristic?.read()

    private suspend fun readBrightness(): UByte? = brightnessCharacteristic?.read()

    private suspend fun readGain(): Lights? = gainCharacteristic?.read()

    private suspend fun readMotion(): Motion? = motionCharacteristic?.read()

    private suspend fun readOption(): UByte? = optionCharacteristic?.read()

    private suspend fun readTimer(): PlaybackItem? = timerCharacteristic?.read()

    private suspend fun readState(): Timer? = stateCharacteristic?.read()

    companion object {
        // Bounds each runWhenConnected call, each connection wait and the disconnect wait;
        // connectAndRetry adds one second on top.
        private val defaultTimeout = 10.seconds
    }
}
