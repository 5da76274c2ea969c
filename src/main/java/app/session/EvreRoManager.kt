/*
 * Keeps one registration per device in step with the device map from repository, runs per-device
 * coroutines that connect, watch connection state and status, and reduce what they read into each
 * registration, and passes device events from createSession to the peripheral controller through a
 * queue. reconcile adds and removes registrations. storeDevice starts four jobs per device: the
 * reconnect loop, the connection-state flow, the status flow and the state forwarding to
 * changesListener. removeHandle cancels those jobs before dropping the entry. changeFlow signals
 * each change to the registration set, so observeState can recombine the current state flows.
 * initialize must run once before the public calls, and ON_DESTROY closes the queue and cancels
 * the per-device jobs.
 */
package app.session

import app.bluetooth2.PeripheralController
import app.lighting.state.ColorList
import app.lighting.state.PeripheralConnectionState
import app.lighting.state.Lights
import app.lighting.state.Motion as MotionSetting
import app.lighting.state.PeripheralType
import app.lighting.state.PlaybackItem
import app.lighting.state.PlayingOption
import app.lighting.state.Timer
import app.model.DraviVel
import app.model.Motion
import app.model.BralaTec
import app.model.MotionSpeed
import app.soothing3.SceneMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelrano.selterix.feature.evrero.api.exception.UnmatchedEvreRoIdentifierException
import java.time.Clock
import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import app.bluetooth.BluetoothReadinessProvider
import evrero.Brightness
import evrero.CameraEvent
import evrero.ConnectionState
import evrero.LightMode
import evrero.LightMode.PaletteMode.PaletteStyle
import evrero.Preset
import evrero.RgbColor
import evrero.SceneDuration
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import evrero.EvreRoStatusData
import location.HomeGoodsFlowSource
import logging.Logger

/**
 * The constructor only stores its collaborators, and no work starts until initialize. Every
 * coroutine started later lives in the lifecycle's coroutineScope, so it ends when the lifecycle
 * is destroyed.
 */
class EvreRoManager(
    private val bleManager: PeripheralController,
    private val lifecycle: Lifecycle,
    private val matchingUseCase: SceneMapper,
    private val repository: HomeGoodsFlowSource,
    private val clock: Clock,
    private val readinessProvider: BluetoothReadinessProvider,
    private val changesListener: DeviceRepository,
) : EvreRoRepository {

    /**
     * Set once by initialize and never reset, so a second call only logs a warning, even after
     * disposeAll.
     */
    private var initialized = false
    /**
     * Holds one registration per device currently reported by repository. The public lookups throw
     * UnmatchedEvreRoIdentifierException for absent identifiers. mutableMapOf keeps insertion
     * order, which is the order of the lists observeState emits.
     */
    private val handles = mutableMapOf<EvreRoIdentifier, HandleRegistration>()

    /**
     * Each job map holds at most one job per identifier. sensorJobs runs the connection-state
     * flow, statusJobs the status flow, pairingJobs the forwarding to changesListener, and
     * fetchJobs the reconnect loop. cancelJobs clears all four together.
     */
    private val sensorJobs = mutableMapOf<EvreRoIdentifier, Job>()
    private val statusJobs = mutableMapOf<EvreRoIdentifier, Job>()
    private val pairingJobs = mutableMapOf<EvreRoIdentifier, Job>()
    private val fetchJobs = mutableMapOf<EvreRoIdentifier, Job>()

    /**
     * Queue between createSession and the single collector in startCommandCollection. Because it
     * is unlimited, trySend never has to wait, and events reach the controller one at a time in
     * send order.
     */
    private val commandChannel = Channel<DeviceEvent>(Channel.UNLIMITED)

    /**
     * Signals that the set of registrations changed; the Unit carries nothing else. With a replay
     * of one and DROP_OLDEST, emit never suspends and a late collector still sees the latest
     * signal.
     */
    private val changeFlow = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val stateFlow = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Kept in a field so that disposeAll can remove the same instance.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        onLifecycleEvent(event)
    }

    /**
     * createSession, observeScene and observeState fail through checkInitialized until this has
     * run. Device observation and command collection start before the lifecycle observer is
     * registered.
     */
    override fun initialize() {
        if (initialized) {
            Logger.warn("Multiple EvreRoManager initialization")
            return
        }
        initialized = true

        observeDevices()
        startCommandCollection()

        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The device's registration turns the event into a new state plus zero or more device events.
     * The events are queued for startCommandCollection, and the state is returned at once, before
     * the controller has acted on any of them.
     */
    override fun createSession(command: CameraEvent): EvreRoDeviceState {
        checkInitialized()

        val handle = handles[command.identifier]
            ?: throw UnmatchedEvreRoIdentifierException(command.identifier)

        val (events, state) = handle.handle(command)

        // After disposeAll closes the channel, trySend returns a failed result and nothing is
        // queued.
        events.forEach { commandChannel.trySend(it) }

        return state
    }

    /**
     * Reads the raw status once and narrows each field into EvreRoStatusData; unlike the other
     * public methods, it does not call checkInitialized. toByte and toShort keep only the low
     * bits, so an Int value of 300 becomes the byte 44.
     */
    override suspend fun fetchScene(identifier: EvreRoIdentifier): EvreRoStatusData {
        val status = bleManager.readStatus(identifier.macAddress.value)

        return EvreRoStatusData.fromBytes(
            status = status.status.toByte(),
            temperature = status.temperature,
            batteryPercentage = status.batteryPercent.toByte(),
            buckleTime = status.buckleTime.toShort(),
            connectedDevices = status.connectedDevices.toByte(),
            autoShutOffCountDown = status.autoShutOffCountDown.toShort(),
            batteryMilliVolts = status.batteryMilliVolts.toShort()
        )
    }

    /**
     * Returns the state flow of the registration present at call time. The caller keeps that flow
     * even if reconcile later removes the device.
     */
    override fun observeScene(identifier: EvreRoIdentifier): Flow<EvreRoDeviceState> {
        checkInitialized()

        val handle = handles[identifier]
            ?: throw UnmatchedEvreRoIdentifierException(identifier)

        return handle.state
    }

    /**
     * Each change signal rebuilds the combination over the current registrations, and
     * flatMapLatest cancels the previous one. A removed device therefore drops out, and a new one
     * appears once its state flow emits. onStart supplies the first trigger, because changeFlow
     * has no replayed value until a device is stored or removed.
     */
    override fun observeState(): Flow<List<Pair<EvreRoIdentifier, EvreRoDeviceState>>> {
        checkInitialized()
        return changeFlow
            .onStart { emit(Unit) }
            .flatMapLatest { mergeHandleFlows() }
    }

    private fun checkInitialized() {
        check(initialized) { "$this was not initialized, call initialize before every first request" }
    }

    /**
     * Only ON_DESTROY is acted on, and all other events are ignored here.
     */
    private fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposeAll()
        }
    }

    /**
     * Runs on the main dispatcher. repeatOnLifecycle restarts the collection each time the
     * lifecycle reaches STARTED and cancels it when the lifecycle falls below, so reconcile gets a
     * fresh device map after each restart.
     */
    private fun observeDevices() {
        lifecycle.coroutineScope.launch(Dispatchers.Main) {
            try {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    repository.observe().collect { devices -> reconcile(devices) }
                }
            } catch (exception: Exception) {
                // Rethrows when the scope is cancelled, so cancellation is not logged. Any other
                // exception is logged, and observation does not resume.
                ensureActive()
                Logger.e(exception, "observeDevices")
            }
        }
    }

    /**
     * Removes stale entries first and then stores new ones. For example, with handles A and B and
     * a report of B and C, A is removed, C is stored, and B is left untouched even if its reported
     * type differs.
     */
    private suspend fun reconcile(devices: Map<EvreRoIdentifier, PeripheralType>) {
        val observedIdentifier = devices.keys

        val expiredIdentifier = handles.keys - observedIdentifier

        expiredIdentifier.forEach { identifier ->
            removeHandle(identifier)
        }

        // Computed after the removals, so only identifiers without a registration are stored; the
        // type value matters only for new devices.
        val newDevices = devices.filter { (identifier, _) ->
            identifier !in handles.keys
        }

        newDevices.forEach { (identifier, type) ->
            storeDevice(identifier, type)
        }
    }

    /**
     * flowOf(Unit).flatMapLatest only turns the channel into a collectable flow. Events are
     * handled one after another. If a controller call throws, retry resubscribes: the failing
     * event has already been received and is dropped, while later events still arrive. Collection
     * ends when the channel closes or the lifecycle scope is cancelled.
     */
    private fun startCommandCollection() {
        flowOf(Unit)
            .flatMapLatest { commandChannel.receiveAsFlow() }
            .onEach { event ->
                when (event) {
                    is DeviceEvent.ChangeBrightness ->
                        bleManager.setBrightness(event.identifier.macAddress.value, event.brightness.valueAsByte().toByte())

                    is DeviceEvent.ChangeDuration ->
                        bleManager.setTimer(event.identifier.macAddress.value, Timer(event.duration.toPackedShort()))

                    is DeviceEvent.ChangeVolume ->
                        bleManager.setVolume(event.identifier.macAddress.value, event.volume.toByte().toByte())

                    is DeviceEvent.Disconnect ->
                        bleManager.disconnect(event.identifier.macAddress.value)

                    is DeviceEvent.Connect ->
                        bleManager.connect(event.identifier.macAddress.value)

                    is DeviceEvent.ChangeSceneWithMotion ->
                        saveEvreRo(event.identifier, event.preset, event.motion, event.duration)

                    is DeviceEvent.ChangeDraviVel ->
                        bleManager.setDraviVel(event.identifier.macAddress.value, (if (event.isDetectingOn) 1 else 0).toByte())

                    is DeviceEvent.ChangeMotion -> {
                        // The motion mode code becomes an unsigned byte and the speed its byte
                        // form. The timer is sent right after the motion, using the same packed
                        // duration encoding as ChangeDuration.
                        val motion = MotionSetting(event.motion.option.code.toUByte(), event.motion.speed.getByteValue())
                        bleManager.setMotion(event.identifier.macAddress.value, motion)
                        bleManager.setTimer(event.identifier.macAddress.value, Timer(event.duration.toPackedShort()))
                    }
                }
            }
            .retry { true }
            .launchIn(lifecycle.coroutineScope)
    }

    /**
     * NonCancellable keeps the peripheral registration, the map entry, the job starts and the
     * change signal together, even if repeatOnLifecycle cancels reconcile's collector midway.
     */
    private suspend fun storeDevice(identifier: EvreRoIdentifier, type: PeripheralType) {
        checkInitialized()

        withContext(NonCancellable) {
            bleManager.addPeripheral(identifier.macAddress.value, type)
            // The handle is stored before the flows start, because the sensor and status flows
            // throw when handles lacks the identifier, and startPairingFlow returns without a job.
            val handle: HandleRegistration = TimerStore(identifier)
            handles[identifier] = handle
            restartStatusJob(identifier, handle)
            startSensorFlow(identifier)
            startStatusFlow(identifier)
            startPairingFlow(identifier)
            // Emitted last, so observeState recombines only after every job for the new device
            // exists.
            changeFlow.emit(Unit)
        }
    }

    /**
     * Builds the playing option from the preset's individual sound and light settings when
     * preset.isUnset is true, and from its presetId otherwise. Both branches carry the volume, the
     * brightness and the packed duration.
     */
    private suspend fun saveEvreRo(
        identifier: EvreRoIdentifier,
        preset: Preset,
        motion: Motion,
        duration: SceneDuration,
    ) {
        val playing = if (preset.isUnset) {
            PlayingOption.ofSong(
                PlaybackItem.fromRaw(preset.soundEffect.code),
                preset.soundVolume.toByte(),
                preset.lightsBrightness.valueAsByte(),
                mapEffect(preset.lightsEffect, preset.lightsBrightness),
                Timer(duration.toPackedShort()),
            )
        } else {
            PlayingOption.ofPreset(
                preset.presetId,
                preset.soundVolume.toByte(),
                preset.lightsBrightness.valueAsByte(),
                Timer(duration.toPackedShort()),
            )
        }

        // The motion is applied with copy after either branch, so both kinds of playing option
        // carry it.
        bleManager.setPlayingOption(
            identifier.macAddress.value,
            playing.copy(motion = MotionSetting(motion.option.code.toUByte(), motion.speed.getByteValue()))
        )
    }

    /**
     * Cancels the device's jobs before removing the peripheral and the entry, so its flows stop
     * reducing into the registration. cancel does not wait, but the reconnect loop's finally block
     * still disconnects. NonCancellable makes sure the entry, the listener's record and the change
     * signal are all updated.
     */
    private suspend fun removeHandle(identifier: EvreRoIdentifier) {
        checkInitialized()

        withContext(NonCancellable) {
            cancelJobs(identifier)

            bleManager.removePeripheral(identifier.macAddress.value)

            handles.remove(identifier)
            changesListener.forget(identifier)

            changeFlow.emit(Unit)
        }
    }

    /**
     * Each job is removed from its map as it is cancelled, and an identifier without a job in some
     * map is skipped.
     */
    private fun cancelJobs(identifier: EvreRoIdentifier) {
        fetchJobs.remove(identifier)?.cancel()
        sensorJobs.remove(identifier)?.cancel()
        statusJobs.remove(identifier)?.cancel()
        pairingJobs.remove(identifier)?.cancel()
    }

    /**
     * Closing the queue ends the command collection, and each device's jobs are cancelled. The
     * registrations remain in handles and initialized stays true, so a later initialize only logs
     * a warning.
     */
    private fun disposeAll() {
        lifecycle.removeObserver(lifecycleObserver)

        commandChannel.close()

        handles.keys.forEach {
            cancelJobs(it)
        }
    }

    /**
     * Any earlier connection-state job is cancelled first. flow { emitAll(...) } defers the
     * controller call until collection, so each retry subscribes to observeConnectionState anew.
     * Each state is resolved, stamped with the clock and reduced into the registration; the map
     * result is not used further.
     */
    private fun startSensorFlow(identifier: EvreRoIdentifier) {
        sensorJobs[identifier]?.cancel()

        sensorJobs[identifier] = flow { emitAll(bleManager.observeConnectionState(identifier.macAddress.value)) }
            .map { state ->
                val timestamp = clock.instant()
                val connectionState = resolveState(identifier, state)
                val update = DeviceUpdate.StateUpdate(timestamp, identifier, connectionState)
                handles[identifier]?.reduce(update)
                    ?: throw UnmatchedEvreRoIdentifierException(identifier)
            }
            .retry { true }
            .catch {
            }
            .launchIn(lifecycle.coroutineScope)
    }

    /**
     * For each status notification, rereads the playing option and resolves it to a scene through
     * matchingUseCase. When nothing is read, it falls back to no scene, a new preset and zero
     * duration. The snapshot and the notification go to changesListener, and then a SceneMatched
     * update is reduced.
     */
    private fun startStatusFlow(identifier: EvreRoIdentifier) {
        statusJobs[identifier] = flow { emitAll(bleManager.observeStatus(identifier.macAddress.value)) }
            .onEach { notification ->
                val playingOption = bleManager.readPlayingOption(identifier.macAddress.value)
                val result = playingOption?.let { matchingUseCase.resolveScene(it) }
                    ?: SceneMatchingResult(null, Preset.create(), SceneDuration.ofSeconds(Duration.ZERO))

                changesListener.saveState(identifier, toStatusSnapshot(playingOption, result))
                changesListener.applyScene(identifier, notification)

                val motion = createMotion(
                    playingOption?.motion?.let { BralaTec.fromCode(it.mode.toByte()) },
                    playingOption?.motion?.let { MotionSpeed.fromByte(it.speed.toByte()) },
                )
                // The mask reads the value as unsigned 16 bits, so a stored value of -1 becomes
                // 65535 seconds.
                val draviVel = playingOption?.draviVel?.let { cry ->
                    val unsignedValue = cry.secondsSinceLastDetection.toLong() and 0xFFFF
                    DraviVel(
                        isDraviVelOn = cry.isCrying,
                        timeSinceLastDetection = unsignedValue
                    )
                }

                val update = buildEvent(identifier, result, motion, draviVel)
                // If the registration was removed while this notification was being handled, this
                // throws and retry resubscribes.
                handles[identifier]?.reduce(update)
                    ?: throw UnmatchedEvreRoIdentifierException(identifier)
            }
            .retry { true }
            .catch {
            }
            .launchIn(lifecycle.coroutineScope)
    }

    /**
     * Forwards every state of the registration to changesListener. No job starts if the identifier
     * has no registration.
     */
    private fun startPairingFlow(identifier: EvreRoIdentifier) {
        pairingJobs.remove(identifier)?.cancel()

        val handle = handles[identifier] ?: return

        pairingJobs[identifier] = handle.state
            .onEach { state ->
                changesListener.applyChange(identifier, state)
            }
            .retry { true }
            .launchIn(lifecycle.coroutineScope)
    }

    /**
     * Reconnect loop held in fetchJobs. If Bluetooth prerequisites are unmet, it disconnects at
     * once and then polls every 200 ms until they are met. Then it connects unless the device is
     * already connecting, and every 500 ms it reconnects once a temporary disconnection has
     * outlived its duration.
     */
    private suspend fun runHandleLoop(
        identifier: EvreRoIdentifier,
        handle: HandleRegistration
    ) {
        if (!readinessProvider.checkPrerequisites()) {
            bleManager.disconnect(identifier.macAddress.value)
        }

        // Wait until Bluetooth is ready
        while (coroutineContext.isActive) {
            if (readinessProvider.checkPrerequisites())
                break

            delay(200)
        }
        // Throws CancellationException if the wait ended because the job was cancelled, so no
        // connect is attempted.
        coroutineContext.ensureActive()

        try {
            if (handle.state.first().connectionState !is ConnectionState.Connecting) {
                bleManager.connect(identifier.macAddress.value)
            }

            while (coroutineContext.isActive) {
                // first() suspends until the registration's flow yields a state and then stops
                // collecting, so each pass sees one fresh value.
                val currentState = handle.state.first()

                val now = clock.instant()

                if (isExpired(currentState.connectionState, now)) {
                    bleManager.connect(identifier.macAddress.value)
                }

                delay(500)
            }
        } finally {
            // NonCancellable lets the suspending disconnect run while the coroutine is being
            // cancelled by removal, restart or destruction.
            withContext(NonCancellable) {
                bleManager.disconnect(identifier.macAddress.value)
            }
        }
    }

    /**
     * True only for TemporarilyDisconnected once its window has passed. With start t and a 5 s
     * duration, it stays false up to and including t plus 5000 ms and becomes true after that.
     */
    private fun isExpired(state: ConnectionState, now: Instant): Boolean =
        state is ConnectionState.TemporarilyDisconnected &&
            now.isAfter(state.startTimestamp.plusMillis(state.duration.inWholeMilliseconds))

    /**
     * Takes a snapshot of handles at call time; observeState calls this again on each change
     * signal. Pairs come out in the map's insertion order.
     */
    private fun mergeHandleFlows(): Flow<List<Pair<EvreRoIdentifier, EvreRoDeviceState>>> {
        val flows = handles
            .map { (identifier, handle) ->
                handle.state.map { state -> identifier to state }
            }

        // combine emits only after every handle flow has emitted once. With no handles it
        // completes without emitting, so onEmpty supplies an empty list.
        return combine(flows) { states -> states.toList() }
            .onEmpty { emit(emptyList()) }
    }

    /**
     * The previous loop is removed from the map at once, but it is cancelled and joined inside the
     * new coroutine. Its finally disconnect therefore completes before the new loop can connect.
     */
    private fun restartStatusJob(
        identifier: EvreRoIdentifier,
        handle: HandleRegistration
    ) {
        val previousJob = fetchJobs.remove(identifier)

        fetchJobs[identifier] = lifecycle.coroutineScope.launch {
            previousJob?.cancelAndJoin()
            runHandleLoop(identifier, handle)
        }
    }

    /**
     * Stamps the update with the clock at build time, not with the time of the notification.
     */
    private fun buildEvent(
        identifier: EvreRoIdentifier,
        result: SceneMatchingResult,
        motion: Motion?,
        draviVel: DraviVel?,
    ): DeviceUpdate =
        DeviceUpdate.SceneMatched(
            timestamp = clock.instant(),
            identifier = identifier,
            matchedScene = result.scene,
            preset = result.preset,
            duration = result.duration,
            motion = motion,
            draviVel = draviVel
        )

    /**
     * Builds the snapshot stored in changesListener. Scene and preset come from the matching
     * result, while the duration is decoded from the playing option's timer and is null when there
     * is none.
     */
    private fun toStatusSnapshot(
        playingOption: PlayingOption?,
        result: SceneMatchingResult
    ): DeviceRepository.DeviceState =
        DeviceRepository.DeviceState(
            matchedScene = result.scene,
            preset = result.preset,
            draviVel = playingOption?.draviVel?.let { cry ->
                val unsignedValue = cry.secondsSinceLastDetection.toLong() and 0xFFFF
                DraviVel(
                    isDraviVelOn = cry.isCrying,
                    timeSinceLastDetection = unsignedValue
                )
            },
            motion = createMotion(
                playingOption?.motion?.let { BralaTec.fromCode(it.mode.toByte()) },
                playingOption?.motion?.let { MotionSpeed.fromByte(it.speed.toByte()) },
            ),
            duration = playingOption?.timer?.let { SceneDuration.fromPackedShort(it.rawValue.toShort()) },
        )

    /**
     * Returns a motion only when both mode and speed are known. Either one being null, for example
     * when the playing option has no motion, gives null.
     */
    private fun createMotion(bralaTec: BralaTec?, motionSpeed: MotionSpeed?): Motion? {
        val motionMode = bralaTec ?: return null
        val motionSpeed = motionSpeed ?: return null

        return Motion(
            motionMode,
            motionSpeed
        )
    }

    /**
     * Each channel is narrowed to a byte and then read as unsigned, keeping the low 8 bits: 255
     * stays 255, and 256 becomes 0.
     */
    private fun toColorList(colors: Iterable<RgbColor>): ColorList {
        val colors = colors.map { rgb ->
            Triple(
                rgb.red.toByte().toUByte(),
                rgb.green.toByte().toUByte(),
                rgb.blue.toByte().toUByte(),
            )
        }

        return ColorList.fromList(colors)
    }

    /**
     * Palette styles map to pulse, flash, pattern or gradient with the colors and brightness.
     * Effect maps to the three-color form with its number and speed, a single color to a uniform
     * color, and OffMode to off. The when has no else, so a new LightMode or PaletteStyle must be
     * handled here before the code compiles.
     */
    private fun mapEffect(effect: LightMode, brightness: Brightness): Lights =
        when(effect) {
            is LightMode.PaletteMode ->
                when (effect.style) {
                    PaletteStyle.MIRRORED ->
                        Lights.createPulse(
                            patternOrGradient = toColorList(colors = effect.colors),
                            brightness = brightness.valueAsByte()
                        )
                    PaletteStyle.THICK_PATTERN ->
                        Lights.createFlash(
                            patternOrGradient = toColorList(colors = effect.colors),
                            brightness = brightness.valueAsByte()
                        )
                    PaletteStyle.PATTERN ->
                        Lights.createPattern(
                            patternOrGradient = toColorList(colors = effect.colors),
                            brightness = brightness.valueAsByte()
                        )
                    PaletteStyle.GRADIENT ->
                        Lights.createGradient(
                            patternOrGradient = toColorList(colors = effect.colors),
                            brightness = brightness.valueAsByte()
                        )
                }

            is LightMode.Effect ->
                Lights.createThreeColor(
                    effect.effectNumber,
                    brightness.valueAsByte(),
                    effect.speed
                )

            is LightMode.SingleColorMode ->
                Lights.createUniform(
                    uniformColor = Triple(
                        effect.color.red.toByte().toUByte(),
                        effect.color.green.toByte().toUByte(),
                        effect.color.blue.toByte().toUByte(),
                    ),
                    brightness = brightness.valueAsByte()
                )

            LightMode.OffMode ->
                Lights.createOff()
        }

    /**
     * Reports the raw state to changesListener before mapping it. Only Connected reads from the
     * device: it resolves the playing option to a scene, saves a snapshot, reads the status
     * through fetchScene and builds Ready from these. Connecting and Disconnected map directly.
     */
    private suspend fun resolveState(
        identifier: EvreRoIdentifier,
        state: PeripheralConnectionState,
    ): ConnectionState {
        changesListener.sendEvent(identifier, state)

        val connectionState = when (state) {
            PeripheralConnectionState.Connected -> {
                val playingOption = bleManager.readPlayingOption(identifier.macAddress.value)
                val result = playingOption?.let { matchingUseCase.resolveScene(it) }
                    ?: SceneMatchingResult(null, Preset.create(), SceneDuration.ofSeconds(Duration.ZERO))

                changesListener.saveState(
                    identifier,
                    toStatusSnapshot(bleManager.readPlayingOption(identifier.macAddress.value), result)
                )

                val status = fetchScene(identifier)

                ConnectionState.Ready(
                    result.scene,
                    result.preset,
                    createMotion(
                        playingOption?.motion?.let { BralaTec.fromCode(it.mode.toByte()) },
                        playingOption?.motion?.let { MotionSpeed.fromByte(it.speed.toByte()) },
                    ),
                    playingOption?.draviVel?.let { cry ->
                        val unsignedValue = cry.secondsSinceLastDetection.toLong() and 0xFFFF
                        DraviVel(
                            isDraviVelOn = cry.isCrying,
                            timeSinceLastDetection = unsignedValue
                        )
                    },
                    status,
                    result.duration,
                )
            }

            PeripheralConnectionState.Connecting ->
                ConnectionState.Connecting

            is PeripheralConnectionState.Disconnected ->
                ConnectionState.Disconnected
        }

        // Throws if the collector was cancelled during the reads, so a cancelled collector gets no
        // state to reduce.
        coroutineContext.ensureActive()
        return connectionState
    }
}
