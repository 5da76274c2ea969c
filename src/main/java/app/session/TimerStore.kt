/*
 * Keeps one device's state in a MutableStateFlow and turns camera commands and device reports into
 * new states, and for commands also into the device events to send. handle and reduce follow the
 * same steps: read the current value, advance the timer to the message timestamp with tick, build
 * the next state by message type, then publish it with compareAndSet. If another caller changed
 * the state in between, they start over. Messages for another identifier leave the state alone.
 * Commands other than Connect are dropped unless the connection state is Ready. reduce only
 * updates state from device reports.
 */
package app.session

import java.time.Instant
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model.DraviVel
import app.model.Motion
import app.model.BralaTec
import app.model.MotionSpeed
import app.model.MotionState
import evrero.CameraEvent
import evrero.ConnectionState
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.isConnected
import evrero.EvreRoState
import evrero.Volume

class TimerStore(
    private val identifier: EvreRoIdentifier,
) : HandleRegistration {
    /**
     * Starts from EvreRoDeviceState.create() until the first update arrives.
     */
    private val mutableState: MutableStateFlow<EvreRoDeviceState> =
        MutableStateFlow(EvreRoDeviceState.createInitial())

    /**
     * Read-only view of mutableState. handle reads it to decide whether a command is accepted.
     */
    private val stateFlow: StateFlow<EvreRoDeviceState>
        get() = mutableState.asStateFlow()

    /**
     * Observers get a plain Flow, so they cannot write. Each successful compareAndSet in handle or
     * reduce is emitted here, and StateFlow conflates consecutive equal states.
     */
    override val state: Flow<EvreRoDeviceState>
        get() = stateFlow

    /**
     * Shared by ChangeVolume, VolumeUp and VolumeDown. It builds one ChangeVolume event and a copy
     * of deviceState whose preset has only its sound volume replaced. Timer, flags and connection
     * state are kept, and the volume is used exactly as passed, with no bounds checked here.
     */
    private fun buildResult(
        timestamp: Instant,
        identifier: EvreRoIdentifier,
        deviceState: EvreRoDeviceState,
        volume: Volume,
    ): Pair<List<DeviceEvent>, EvreRoDeviceState> {
        val nextState = deviceState.state.copy(
            preset = deviceState.state.preset.copy(
                soundVolume = volume,
            ),
        )
        return listOf(
            DeviceEvent.ChangeVolume(
                timestamp = timestamp,
                identifier = identifier,
                volume = volume,
            ),
        ) to deviceState.copy(state = nextState)
    }

    /**
     * Motion to send with a scene change: the stored motion only if motionState exists, is active
     * and holds a motion. An inactive, missing or empty motionState yields Motion.Previous.
     */
    private fun EvreRoState.currentPolicy(): Motion = motionState?.takeIf { it.active }?.motion ?: Motion.Previous

    /**
     * Motion counts as running only when its option is not BralaTec.Off and valueSeconds is
     * positive. A 0-second timer makes any motion inactive, and isInfinite is not consulted. The
     * receiver's fields are not read.
     */
    private fun EvreRoState.canSend(motion: Motion, duration: SceneDuration): Boolean = motion.option != BralaTec.Off && duration.valueSeconds > 0

    /**
     * Playback counts as running only for a non-silent preset with positive valueSeconds. For
     * example, a silent preset, or a normal one with 0 seconds left, gives false.
     */
    private fun EvreRoState.canFlush(preset: Preset, duration: SceneDuration): Boolean = !preset.isSilent && duration.valueSeconds > 0

    /**
     * Applies a connection-state report to the whole device state and returns the new copy without
     * storing it. reduce is the only caller.
     */
    private fun EvreRoDeviceState.applyStart(update: DeviceUpdate.StateUpdate): EvreRoDeviceState {
        return when (val connectionState: ConnectionState = update.state) {
            ConnectionState.Connecting,
            ConnectionState.Disconnected,
            is ConnectionState.TemporarilyDisconnected,
            -> {
                // Connecting, Disconnected and TemporarilyDisconnected store the new state, stop
                // playback and mark motion inactive. Stored motion, preset, scene and timer are
                // kept, so a later Ready report can replace them.
                copy(
                    connectionState = update.state,
                    state = state.copy(
                        motionState = state.motionState?.copy(active = false),
                        isPresetPlaying = false,
                    ),
                )
            }

            is ConnectionState.Ready -> {
                val ready: ConnectionState.Ready = connectionState
                // Ready copies scene, preset, draviVel and duration from the report. The duration
                // becomes both current and default timer, so a Ready with 0 seconds arrives with
                // playback and motion off. A Ready without motion sets motionState to null instead
                // of keeping the old one.
                copy(
                    connectionState = ready,
                    state = state.copy(
                        matchedScene = ready.matchedScene,
                        preset = ready.preset,
                        motionState = ready.motion?.let { motion ->
                            MotionState(
                                active = state.canSend(motion, ready.duration),
                                motion = motion,
                            )
                        },
                        draviVel = ready.draviVel,
                        timer = state.timer.copy(
                            duration = ready.duration,
                            defaultDuration = ready.duration,
                        ),
                        isPresetPlaying = state.canFlush(ready.preset, ready.duration),
                    ),
                )
            }
        }
    }

    /**
     * True only while the connection state is Ready. handle uses it to gate every command except
     * Connect.
     */
    private val EvreRoDeviceState.isPaused: Boolean
        get() = connectionState is ConnectionState.Ready

    // Counts the timer down by the seconds since the last update while a scene plays or the device is connected.
    private fun EvreRoDeviceState.tick(at: Instant): EvreRoDeviceState {
        // Both branches compute the same whole-second gap between the update time and the stored
        // timestamp. coerceAtLeast(0) keeps an earlier, out-of-order timestamp from adding time.
        // For example, stored 1000 and at 1045 give 45.
        val elapsed: Long = when {
            state.isPresetPlaying -> (at.epochSecond - timestamp.epochSecond).coerceAtLeast(0)
            state.isConnected -> (at.epochSecond - timestamp.epochSecond).coerceAtLeast(0)
            else -> 0
        }
        // Subtracts and floors at zero before narrowing to Int. 120 s left with 45 elapsed gives
        // 75; 30 left with 45 elapsed gives 0. isInfinite is carried over, so an infinite timer
        // still has its seconds counted down.
        val updatedDuration: Int = (state.timer.duration.valueSeconds - elapsed).coerceAtLeast(0).toInt()
        // The timestamp moves to at even when elapsed is 0. Time spent neither playing nor
        // connected is therefore never counted later.
        return copy(
            timestamp = at,
            state = state.copy(
                timer = state.timer.copy(
                    duration = SceneDuration(
                        valueSeconds = updatedDuration,
                        isInfinite = state.timer.duration.isInfinite,
                    ),
                ),
            ),
        )
    }

    /**
     * Returns the events to send with the resulting state. Each retry rereads the state and
     * rebuilds events from scratch, so only the events of the attempt that was stored are
     * returned.
     */
    override fun handle(command: CameraEvent): Pair<List<DeviceEvent>, EvreRoDeviceState> {
        while (true) {
            val current: EvreRoDeviceState = mutableState.value
            // Rejected commands return no events and the state as read, without ticking. When the
            // connection is not Ready only Connect passes. For example, a ChangeVolume while
            // Connecting is dropped.
            if (command.identifier != identifier || (!stateFlow.value.isPaused && command !is CameraEvent.Connect)) {
                return emptyList<DeviceEvent>() to current
            }

            // Ticking first means every branch sees the timer already reduced to the command's
            // timestamp. The new timestamp is stored with the result.
            val tickedState: EvreRoDeviceState = current.tick(at = command.timestamp)
            // Declared as var so each branch can assign its events while the when expression
            // yields the next state.
            var events: List<DeviceEvent> = emptyList()
            val nextState: EvreRoDeviceState = when (command) {
                is CameraEvent.ChangeBrightness -> {
                    // Brightness is always sent and stored in the preset. Timer, playback and
                    // motion are untouched.
                    events = listOf(
                        DeviceEvent.ChangeBrightness(
                            timestamp = command.timestamp,
                            identifier = command.identifier,
                            brightness = command.brightness,
                        ),
                    )
                    tickedState.copy(
                        state = tickedState.state.copy(
                            preset = tickedState.state.preset.copy(
                                lightsBrightness = command.brightness,
                            ),
                        ),
                    )
                }

                is CameraEvent.MinusFiveMinutes -> {
                    // Subtracts 300 seconds through plusSeconds. For example, 420 s left gives 120
                    // s, and 300 s left gives 0, which takes the branch below.
                    val nextDuration: SceneDuration = tickedState.state.timer.duration.plusSeconds((-5).minutes)
                    // Reaching zero always sends a scene change with Preset.create(presetId = 0u) and stopped
                    // motion. This happens even when nothing is playing and the device is not
                    // connected. Below, playback and motion are marked inactive to match.
                    events = if (nextDuration.valueSeconds == 0) {
                        listOf(
                            DeviceEvent.ChangeSceneWithMotion(
                                timestamp = command.timestamp,
                                identifier = command.identifier,
                                preset = Preset.create(presetId = 0u),
                                duration = nextDuration,
                                motion = Motion.Previous,
                            ),
                        )
                    } else if (tickedState.state.isPresetPlaying || tickedState.state.isConnected) {
                        // For a non-zero result the shorter duration is sent only while playing or
                        // connected. Otherwise it is only stored.
                        listOf(
                            DeviceEvent.ChangeDuration(
                                timestamp = command.timestamp,
                                identifier = command.identifier,
                                duration = nextDuration,
                            ),
                        )
                    } else {
                        emptyList()
                    }
                    // A non-zero result leaves the playback and motion flags as they were. The
                    // stored preset and motion are kept either way, and a missing motionState
                    // stays null.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            timer = tickedState.state.timer.copy(duration = nextDuration),
                            isPresetPlaying = tickedState.state.isPresetPlaying && nextDuration.valueSeconds > 0,
                            motionState = tickedState.state.motionState?.copy(
                                active = tickedState.state.motionState.active && nextDuration.valueSeconds > 0,
                            ),
                        ),
                    )
                }

                is CameraEvent.PlusFiveMinutes -> {
                    // Adds 300 seconds with no upper bound in this code. For example, 120 gives
                    // 420. There is no zero check here, and the flags are not recomputed.
                    val nextDuration: SceneDuration = tickedState.state.timer.duration.plusSeconds(
                        5.minutes,
                    )
                    // As in MinusFiveMinutes, the new duration is sent only while playing or
                    // connected.
                    events = if (tickedState.state.isPresetPlaying || tickedState.state.isConnected) {
                        listOf(
                            DeviceEvent.ChangeDuration(
                                timestamp = command.timestamp,
                                identifier = command.identifier,
                                duration = nextDuration,
                            ),
                        )
                    } else {
                        emptyList()
                    }
                    tickedState.copy(
                        state = tickedState.state.copy(
                            timer = tickedState.state.timer.copy(
                                duration = nextDuration,
                            ),
                        ),
                    )
                }

                is CameraEvent.ChangeScene -> {
                    // The scene's default duration replaces the timer and drops any remaining
                    // time. The motion sent is the current active motion, or else Motion.Previous.
                    val nextScene: EvreRoScene = command.scene
                    val nextPreset: Preset = nextScene.preset
                    val nextMotion: Motion = tickedState.state.currentPolicy()
                    events = listOf(
                        DeviceEvent.ChangeSceneWithMotion(
                            timestamp = command.timestamp,
                            identifier = command.identifier,
                            preset = nextPreset,
                            duration = nextScene.defaultDuration,
                            motion = nextMotion,
                        ),
                    )
                    // motionState is only updated, never created. With no stored motionState it
                    // stays null even though a motion was sent. Playback and motion flags are
                    // recomputed from the new preset and default duration.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            matchedScene = nextScene,
                            preset = nextPreset,
                            motionState = tickedState.state.motionState?.copy(
                                active = tickedState.state.canSend(nextMotion, nextScene.defaultDuration),
                            ),
                            timer = tickedState.state.timer.copy(
                                duration = nextScene.defaultDuration,
                                defaultDuration = nextScene.defaultDuration,
                            ),
                            isPresetPlaying = tickedState.state.canFlush(nextPreset, nextScene.defaultDuration),
                        ),
                    )
                }

                is CameraEvent.ChangeVolume -> {
                    // Sets the volume exactly as the command gives it.
                    val result = buildResult(
                        timestamp = command.timestamp,
                        identifier = command.identifier,
                        deviceState = tickedState,
                        volume = command.volume,
                    )
                    events = result.first
                    result.second
                }

                is CameraEvent.PauseScene -> {
                    // Pausing sends the current motion policy, so active motion keeps running on
                    // the device.
                    val nextMotion: Motion = tickedState.state.currentPolicy()
                    // The event carries the preset from Preset.create(presetId = 0u), but the
                    // stored preset is kept. ResumeScene resends it from there.
                    val nextPreset = Preset.create(presetId = 0u)
                    // The duration sent becomes infinite only when the device is not connected and
                    // cry detection is explicitly off. A null draviVel does not count as off.
                    // Only the outgoing event carries it; the stored timer is unchanged.
                    val nextSceneDuration: SceneDuration = if (!tickedState.state.isConnected && tickedState.state.draviVel?.isDraviVelOn == false) {
                        tickedState.state.timer.duration.infinite()
                    } else {
                        tickedState.state.timer.duration
                    }
                    events = listOf(
                        DeviceEvent.ChangeSceneWithMotion(
                            timestamp = command.timestamp,
                            identifier = command.identifier,
                            preset = nextPreset,
                            duration = nextSceneDuration,
                            motion = nextMotion,
                        ),
                    )
                    // Only playback stops. motionState keeps its active flag and the stored timer
                    // does not change.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            isPresetPlaying = false,
                        ),
                    )
                }

                is CameraEvent.ResumeScene -> {
                    // Positive remaining time is reused; an expired timer restarts from
                    // defaultDuration. For example, 0 left with a default of 900 resumes at 900.
                    val nextSceneDuration: SceneDuration = if (tickedState.state.timer.duration.valueSeconds > 0) tickedState.state.timer.duration else tickedState.state.timer.defaultDuration
                    val nextMotion: Motion = tickedState.state.currentPolicy()
                    events = listOf(
                        DeviceEvent.ChangeSceneWithMotion(
                            timestamp = command.timestamp,
                            identifier = command.identifier,
                            preset = tickedState.state.preset,
                            duration = nextSceneDuration,
                            motion = nextMotion,
                        ),
                    )
                    // Both timer fields take the resumed duration, so resuming with 300 s left
                    // makes 300 the new default. The flags are recomputed from the stored preset
                    // and that duration.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            timer = tickedState.state.timer.copy(
                                duration = nextSceneDuration,
                                defaultDuration = nextSceneDuration,
                            ),
                            isPresetPlaying = tickedState.state.canFlush(tickedState.state.preset, nextSceneDuration),
                            motionState = tickedState.state.motionState?.copy(
                                active = tickedState.state.canSend(nextMotion, nextSceneDuration),
                            ),
                        ),
                    )
                }

                is CameraEvent.TemporarilyDisconnect -> {
                    // Disconnect is always sent, and playback and motion stop.
                    events = listOf(
                        DeviceEvent.Disconnect(command.timestamp, command.identifier),
                    )
                    // Storing TemporarilyDisconnected with its start time and duration makes the
                    // state non-Ready. From then on only Connect is accepted until reduce receives
                    // a Ready report.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            motionState = tickedState.state.motionState?.copy(active = false),
                            isPresetPlaying = false,
                        ),
                        connectionState = ConnectionState.TemporarilyDisconnected(
                            startTimestamp = command.timestamp,
                            duration = command.duration,
                        ),
                    )
                }

                is CameraEvent.Connect -> {
                    // Connect is always sent. TemporarilyDisconnected becomes Disconnected, and
                    // any other state stays as it is.
                    events = listOf(
                        DeviceEvent.Connect(command.timestamp, command.identifier),
                    )
                    // Reaching Ready depends on a later StateUpdate handled in reduce. This branch
                    // never produces Ready on its own.
                    tickedState.copy(
                        connectionState = when (tickedState.connectionState) {
                            is ConnectionState.TemporarilyDisconnected -> ConnectionState.Disconnected
                            ConnectionState.Connecting -> tickedState.connectionState
                            ConnectionState.Disconnected -> tickedState.connectionState
                            is ConnectionState.Ready -> tickedState.connectionState
                        },
                    )
                }

                is CameraEvent.VolumeUp -> {
                    // One step above the stored raw value; for example, 4 is passed to
                    // Volume.fromValue as 5.
                    val result = buildResult(
                        timestamp = command.timestamp,
                        identifier = command.identifier,
                        deviceState = tickedState,
                        volume = Volume.fromValue(tickedState.state.preset.soundVolume.value + 1),
                    )
                    events = result.first
                    result.second
                }

                is CameraEvent.VolumeDown -> {
                    // One step below the stored raw value; for example, 4 is passed to
                    // Volume.fromValue as 3.
                    val result = buildResult(
                        timestamp = command.timestamp,
                        identifier = command.identifier,
                        deviceState = tickedState,
                        volume = Volume.fromValue(tickedState.state.preset.soundVolume.value - 1),
                    )
                    events = result.first
                    result.second
                }

                is CameraEvent.ChangeDraviVel -> {
                    // The new flag is always sent first.
                    events = buildList {
                        add(
                            DeviceEvent.ChangeDraviVel(
                                timestamp = command.timestamp,
                                identifier = command.identifier,
                                isDetectingOn = command.isDetectionOn,
                            ),
                        )
                        // An infinite form of the current duration is also sent, but only when
                        // detection is turned off while neither playing nor connected. The stored
                        // timer keeps its own isInfinite flag.
                        if (!command.isDetectionOn && !tickedState.state.isPresetPlaying && !tickedState.state.isConnected) {
                            add(
                                DeviceEvent.ChangeDuration(
                                    timestamp = command.timestamp,
                                    identifier = command.identifier,
                                    duration = tickedState.state.timer.duration.infinite(),
                                ),
                            )
                        }
                    }
                    // draviVel is replaced by a fresh value whose timeSinceLastDetection is null,
                    // so any earlier reading is dropped.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            draviVel = DraviVel(
                                isDraviVelOn = command.isDetectionOn,
                                timeSinceLastDetection = null,
                            ),
                        ),
                    )
                }

                is CameraEvent.ResumeMotion -> {
                    // An expired timer falls back to SceneDuration.fifteenMinutes here, not to
                    // defaultDuration as in ResumeScene.
                    val nextSceneDuration: SceneDuration = if (tickedState.state.timer.duration.valueSeconds > 0) tickedState.state.timer.duration else SceneDuration.fifteenMinutes
                    // A stored motion that is Off or absent is replaced with Motion.default. A
                    // missing motionState is created, so resuming always yields an active motion.
                    val nextMotionState = tickedState.state.motionState?.copy(
                        active = true,
                        motion = tickedState.state.motionState.motion?.takeIf { it.option != BralaTec.Off } ?: Motion.default,
                    ) ?: MotionState(
                        active = true,
                        motion = Motion.default,
                    )
                    // ChangeMotion is always sent, with the resolved motion and duration.
                    events = listOf(
                        DeviceEvent.ChangeMotion(
                            timestamp = command.timestamp,
                            identifier = command.identifier,
                            motion = nextMotionState.motion,
                            duration = nextSceneDuration,
                        ),
                    )
                    // The resolved duration also becomes the default. For example, resuming an
                    // expired timer sets both fields to fifteen minutes. Playback is left as it
                    // is.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            timer = tickedState.state.timer.copy(
                                duration = nextSceneDuration,
                                defaultDuration = nextSceneDuration,
                            ),
                            motionState = nextMotionState,
                        ),
                    )
                }

                is CameraEvent.PauseMotion -> {
                    // The duration sent becomes infinite only when nothing is playing and draviVel
                    // is explicitly false; a null draviVel keeps it finite. Unlike PauseScene,
                    // this checks playback, not connection.
                    val nextSceneDuration = if (!tickedState.state.isPresetPlaying && tickedState.state.draviVel?.isDraviVelOn == false) {
                        tickedState.state.timer.duration.infinite()
                    } else {
                        tickedState.state.timer.duration
                    }
                    // Motion.Previous is sent whatever motion is stored.
                    val nextMotion: Motion = Motion.Previous
                    events = listOf(
                        DeviceEvent.ChangeMotion(
                            timestamp = command.timestamp,
                            identifier = command.identifier,
                            motion = nextMotion,
                            duration = nextSceneDuration,
                        ),
                    )
                    // Only motion is marked inactive. The stored motion, timer and playback stay
                    // as they are, and a missing motionState stays null.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            motionState = tickedState.state.motionState?.copy(
                                active = false,
                            ),
                        ),
                    )
                }

                is CameraEvent.ChangeBralaTec -> {
                    val nextMotionState = tickedState.state.motionState
                    // Keeps the stored speed and swaps the option. Without a stored motion, one is
                    // built with MotionSpeed.defaultSpeed().
                    val nextMotion: Motion = nextMotionState?.motion?.copy(
                        option = command.option,
                    ) ?: Motion(
                        option = command.option,
                        speed = MotionSpeed.defaultSpeed(),
                    )
                    // The change is sent only while connected.
                    events = if (tickedState.state.isConnected) {
                        listOf(
                            DeviceEvent.ChangeMotion(
                                timestamp = command.timestamp,
                                identifier = command.identifier,
                                motion = nextMotion,
                                duration = tickedState.state.timer.duration,
                            ),
                        )
                    } else {
                        emptyList()
                    }
                    // With no stored motionState the built motion is not kept; the state stays
                    // null. If the device is also not connected, the command leaves no trace
                    // beyond the tick.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            motionState = nextMotionState?.copy(
                                active = tickedState.state.canSend(nextMotion, tickedState.state.timer.duration),
                                motion = nextMotion,
                            ),
                        ),
                    )
                }

                is CameraEvent.ChangeMotionSpeed -> {
                    val nextMotionState = tickedState.state.motionState
                    // Keeps the stored option and swaps the speed. Without a stored motion, the
                    // option comes from BralaTec.defaultOption().
                    val nextMotion: Motion = nextMotionState?.motion?.copy(
                        speed = command.speed,
                    ) ?: Motion(
                        option = BralaTec.defaultOption(),
                        speed = command.speed,
                    )
                    // As with ChangeBralaTec, the change is sent only while connected.
                    events = if (tickedState.state.isConnected) {
                        listOf(
                            DeviceEvent.ChangeMotion(
                                timestamp = command.timestamp,
                                identifier = command.identifier,
                                motion = nextMotion,
                                duration = tickedState.state.timer.duration,
                            ),
                        )
                    } else {
                        emptyList()
                    }
                    // motionState is updated only if present. Playback can only turn off here,
                    // never on: it stays true only if it was playing and canFlush still holds for
                    // the stored preset and timer.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            motionState = nextMotionState?.copy(
                                active = tickedState.state.canSend(
                                    nextMotion,
                                    tickedState.state.timer.duration,
                                ),
                                motion = nextMotion,
                            ),
                            isPresetPlaying = tickedState.state.isPresetPlaying && tickedState.state.canFlush(
                                preset = tickedState.state.preset,
                                duration = tickedState.state.timer.duration,
                            ),
                        ),
                    )
                }

                is CameraEvent.PlayMotion -> {
                    val nextMotionState = tickedState.state.motionState
                    val nextMotion: Motion = command.motion
                    // The command's motion is always sent with the current timer, without checking
                    // connection or playback.
                    events = listOf(
                        DeviceEvent.ChangeMotion(
                            timestamp = command.timestamp,
                            identifier = command.identifier,
                            motion = nextMotion,
                            duration = tickedState.state.timer.duration,
                        ),
                    )
                    // The motion is stored only if motionState exists. active comes from canSend,
                    // so an Off option or a 0-second timer is stored as inactive.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            motionState = nextMotionState?.copy(
                                active = tickedState.state.canSend(nextMotion, tickedState.state.timer.duration),
                                motion = nextMotion,
                            ),
                        ),
                    )
                }

                is CameraEvent.SetInfiniteTimerMode -> {
                    // Builds the timer from the command: fallbackDuration in whole seconds,
                    // narrowed to Int, plus the isInfinite flag. For example, 20 minutes gives
                    // 1200 s. Any remaining time is dropped.
                    val nextTimerDuration = SceneDuration(
                        valueSeconds = command.fallbackDuration.inWholeSeconds.toInt(),
                        isInfinite = command.isInfinite,
                    )
                    // Nothing is sent when the device is neither connected nor playing; the value
                    // is only stored.
                    events = if (!tickedState.state.isConnected && !tickedState.state.isPresetPlaying) {
                        emptyList()
                    } else {
                        listOf(
                            DeviceEvent.ChangeDuration(
                                timestamp = command.timestamp,
                                identifier = command.identifier,
                                duration = nextTimerDuration,
                            ),
                        )
                    }
                    // Only the current duration changes. defaultDuration and the playback and
                    // motion flags are kept.
                    tickedState.copy(
                        state = tickedState.state.copy(
                            timer = tickedState.state.timer.copy(
                                duration = nextTimerDuration,
                            ),
                        ),
                    )
                }
            }
            // compareAndSet compares current by equality. If another call stored a different value
            // meanwhile, the loop recomputes events and state from that value.
            if (mutableState.compareAndSet(expect = current, update = nextState)) {
                return events to nextState
            }
        }
    }

    /**
     * Applies one device report and returns the state after it; no events are produced.
     */
    override fun reduce(event: DeviceUpdate): EvreRoDeviceState {
        while (true) {
            val current: EvreRoDeviceState = mutableState.value
            // Reports for another device return the state as read, without ticking.
            if (event.identifier != identifier) return current

            // The tick comes first, so the elapsed time up to the report's timestamp is counted
            // before the report replaces any timer value.
            var nextState: EvreRoDeviceState = current.tick(at = event.timestamp)
            nextState = when (event) {
                is DeviceUpdate.StateUpdate -> {
                    // A disconnect report during a temporary disconnect is not stored.
                    if (nextState.connectionState is ConnectionState.TemporarilyDisconnected && event.state == ConnectionState.Disconnected) {
                        // This returns the ticked state without compareAndSet. Neither the tick
                        // nor the new timestamp is stored, and the caller gets a value that
                        // differs from mutableState.
                        return nextState
                    } else {
                        // Every other connection report goes through applyStart, including Ready,
                        // which loads scene, preset and timer.
                        nextState.applyStart(event)
                    }
                }

                else -> {
                    // Reports other than StateUpdate are applied only while Ready. Otherwise only
                    // the tick is stored.
                    if (nextState.connectionState !is ConnectionState.Ready) {
                        nextState
                    } else {
                        // SceneMatched loads scene, preset, draviVel and duration like a Ready
                        // report. Unlike applyStart, it keeps the existing motionState when the
                        // event carries no motion or none is stored. Other report types change
                        // nothing beyond the tick.
                        when (event) {
                            is DeviceUpdate.SceneMatched -> nextState.copy(
                                state = nextState.state.copy(
                                    matchedScene = event.matchedScene,
                                    preset = event.preset,
                                    motionState = event.motion?.let { motion ->
                                        nextState.state.motionState?.copy(
                                            active = nextState.state.canSend(motion, event.duration),
                                            motion = motion,
                                        ) ?: nextState.state.motionState
                                    } ?: nextState.state.motionState,
                                    draviVel = event.draviVel,
                                    timer = nextState.state.timer.copy(
                                        duration = event.duration,
                                        defaultDuration = event.duration,
                                    ),
                                    isPresetPlaying = nextState.state.canFlush(
                                        preset = event.preset,
                                        duration = event.duration,
                                    ),
                                ),
                            )

                            else -> nextState
                        }
                    }
                }
            }
            // On success the stored state is returned. Otherwise the report is applied again to
            // the newer value.
            if (mutableState.compareAndSet(expect = current, update = nextState)) {
                return nextState
            }
        }
    }
}
