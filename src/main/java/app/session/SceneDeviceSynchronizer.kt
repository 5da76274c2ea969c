package app.session

import app.lighting.state.PeripheralConnectionState
import app.lighting.state.RemoteCommand
import app.model.BralaTec
import app.session.DeviceRepository.DeviceState
import scenes.ScenesRepository
import device.event.DeviceEvent
import device.event.SoothingEventTracker
import java.util.concurrent.ConcurrentHashMap
import evrero.ConnectionState
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier

/**
 * Keeps track of the device state, detects device events and propagates them.
 */
internal class SceneDeviceSynchronizer(
    private val scenesRepository: ScenesRepository,
    private val soothingDeviceHardwareEventTrackingHandler: SoothingEventTracker
) : DeviceRepository {

    private val pendingResults = ConcurrentHashMap<EvreRoIdentifier, DeviceState>()
    private val deviceStates = ConcurrentHashMap<EvreRoIdentifier, PeripheralConnectionState>()
    /**
     * Tracks the played scene: a matched scene when the state has a scene id (unless it is a nightlight scene),
     * otherwise an unknown scene with the current preset and duration.
     */
    private suspend fun dispatchSceneSelection(handle: EvreRoIdentifier, state: DeviceState) {
        val sceneId = state.matchedScene?.sceneId
        if (sceneId != null) {
            // Nightlight scenes track no played event here. Their effect is reported through
            // dispatchActiveChange instead.
            if (isSceneActive(state)) {
                return
            }
            soothingDeviceHardwareEventTrackingHandler.send(
                DeviceEvent.MatchedScenePlayed(
                    sceneId = sceneId,
                    identifier = handle,
                )
            )
            return
        }

        soothingDeviceHardwareEventTrackingHandler.send(
            DeviceEvent.UnknownScenePlayed(
                preset = state.preset, identifier = handle, duration = state.duration
            )
        )
    }

    /**
     * Dispatch the event related to the nightlight, either a nightlight has been turned on or turned off.
     */
    private suspend fun dispatchActiveChange(
        handle: EvreRoIdentifier,
        wasActive: Boolean?,
        isActive: Boolean
    ) {
        // A null wasActive means there was no previous state, so the first state never tracks a
        // nightlight on or off event.
        if (wasActive != null && wasActive != isActive) {
            soothingDeviceHardwareEventTrackingHandler.send(
                if (isActive) {
                    DeviceEvent.NightLightTurnedOn(handle)
                } else {
                    DeviceEvent.NightLightTurnedOff(handle)
                }
            )
        }
    }

    /**
     * Called each time a new device state is saved. If the played scene changed (or, without a scene id, the preset
     * changed), fetches the scene and sends the related events, such as scene played and nightlight turned on/off.
     * Otherwise no event is sent.
     */
    private suspend fun matchScene(
        handle: EvreRoIdentifier,
        prevState: DeviceState?,
        state: DeviceState,
    ) {
        val sceneChanged = if (prevState == null) {
            true
        } else if (prevState.matchedScene?.sceneId != state.matchedScene?.sceneId) {
            true
        } else if (state.matchedScene?.sceneId == null &&
            (prevState.preset.soundEffect != state.preset.soundEffect ||
                    prevState.preset.lightsEffect != state.preset.lightsEffect)
        ) {
            true
        } else {
            false
        }

        if (sceneChanged) {
            if (state.matchedScene?.sceneId != null) {
                scenesRepository.fetchScene(state.matchedScene.sceneId)
            }
            dispatchSceneSelection(handle, state)

            val wasNightlightOn = prevState?.let { isSceneActive(it) }
            val isNightlightOn = isSceneActive(state)
            dispatchActiveChange(handle, wasNightlightOn, isNightlightOn)
        }
    }


    /**
     * Update the history. Called each time there is a new result from the device
     */
    override suspend fun saveState(
        identifier: EvreRoIdentifier,
        state: DeviceState
    ) {
        val newState = state
        // put returns the replaced state, so the first state for a handle yields null, and every
        // diff below treats that as having no history.
        val previousState = pendingResults.put(identifier, newState)

        matchScene(identifier, previousState, newState)
        dispatchPresetChange(
            identifier,
            previousState,
            newState
        )
        dispatchDurationChange(
            identifier,
            previousState,
            newState
        )
        dispatchSceneActivation(identifier, previousState, newState)
    }

    private suspend fun dispatchSceneActivation(
        identifier: EvreRoIdentifier,
        previousState: DeviceState?,
        newState: DeviceState
    ) {
        // With no previous state and a null draviVel, both sides are null, so this returns
        // early.
        if (previousState?.draviVel == newState.draviVel) {
            // No cry detection update since previous state, ignore
            return
        }

        // A null draviVel counts as off, so a first state with cry detection on tracks a
        // turned-on event.
        val wasOn = previousState?.draviVel?.isDraviVelOn == true
        val isOn = newState.draviVel?.isDraviVelOn == true
        if (wasOn && !isOn) {
            soothingDeviceHardwareEventTrackingHandler.send(DeviceEvent.DraviVelTurnedOff(identifier))
        } else if (!wasOn && isOn) {
            soothingDeviceHardwareEventTrackingHandler.send(DeviceEvent.DraviVelTurnedOn(identifier))
        }
    }

    private suspend fun dispatchDurationChange(
        identifier: EvreRoIdentifier,
        previousState: DeviceState?,
        newState: DeviceState
    ) {
        val oldDuration = previousState?.duration
        val newDuration = newState.duration
        // Both durations must be known, and only a flip of isInfinite is tracked. Other changes to
        // the duration send nothing.
        if (oldDuration != null && newDuration != null &&
            oldDuration.isInfinite != newDuration.isInfinite
        ) {
            soothingDeviceHardwareEventTrackingHandler.send(
                DeviceEvent.InfiniteTimerChanged(
                    identifier = identifier,
                    isInfinite = newDuration.isInfinite
                )
            )
        }
    }

    private suspend fun dispatchPresetChange(
        identifier: EvreRoIdentifier,
        previousState: DeviceState?,
        newState: DeviceState
    ) {
        // This also returns when both motions are null, including on the first state.
        if (previousState?.motion == newState.motion) {
            // No motion update since previous state, ignore
            return
        }

        // A motion that becomes null tracks no event, even if it was on before.
        val motion = newState.motion ?: return

        // Without a previous motion, only a motion that is not off is reported
        val prevMotion = previousState?.motion ?: run {
            if (motion.option == BralaTec.Off) return@dispatchPresetChange
            soothingDeviceHardwareEventTrackingHandler.send(
                DeviceEvent.MotionTurnedOn(
                    identifier = identifier,
                    bralaTec = motion.option,
                    motionSpeed = motion.speed
                )
            )
            return@dispatchPresetChange
        }

        val wasOff = prevMotion.option == BralaTec.Off
        val isOff = motion.option == BralaTec.Off

        if (!wasOff && isOff) {
            // The new option is Off, so the event carries the option and speed that were turned
            // off.
            soothingDeviceHardwareEventTrackingHandler.send(
                DeviceEvent.MotionTurnedOff(
                    identifier = identifier,
                    bralaTec = prevMotion.option,
                    motionSpeed = prevMotion.speed
                )
            )
        } else if (!isOff) {
            soothingDeviceHardwareEventTrackingHandler.send(
                DeviceEvent.MotionTurnedOn(
                    identifier = identifier,
                    bralaTec = motion.option,
                    motionSpeed = motion.speed
                )
            )
        }
    }

    private fun isSceneActive(state: DeviceState): Boolean =
        state.matchedScene?.isNightlight == true

    /**
     * Tracks a cry detection event when the crying detected command is received.
     */
    override suspend fun applyScene(handle: EvreRoIdentifier, command: RemoteCommand) {
        when (command) {
            // Only the crying-detected command is tracked. Every other command is ignored.
            RemoteCommand.CharCommand.CRYING_DETECTED -> {
                soothingDeviceHardwareEventTrackingHandler.send(
                    DeviceEvent.DraviVelTriggered(
                        identifier = handle,
                    )
                )
            }
            else -> {}
        }
    }

    override suspend fun applyChange(
        handle: EvreRoIdentifier,
        deviceState: EvreRoDeviceState
    ) {
        // States that are not Ready are ignored and leave the stored state untouched.
        if (deviceState.connectionState !is ConnectionState.Ready) {
            return
        }

        val state = deviceState.state
        DeviceState(
            matchedScene = state.matchedScene,
            preset = state.preset,
            draviVel = state.draviVel,
            motion = state.motionState?.motion,
            duration = state.timer.duration
        ).let {
            // This replaces the stored state without tracking any event. The next saveState diffs
            // against it, so changes already present here are never reported.
            pendingResults[handle] = it
        }
    }

    override fun forget(identifier: EvreRoIdentifier) {
        pendingResults.remove(identifier)
        deviceStates.remove(identifier)
    }

    override suspend fun sendEvent(
        device: EvreRoIdentifier,
        newState: PeripheralConnectionState
    ) {
        // send event only if state changes
        val oldState = deviceStates.put(device, newState)
        // Only the state class is compared, so a repeated Connected or Disconnected tracks nothing
        // even if its contents differ.
        if (oldState != null && oldState::class == newState::class) {
            return
        }

        when (newState) {
            is PeripheralConnectionState.Connected -> {
                soothingDeviceHardwareEventTrackingHandler.send(DeviceEvent.Connected(device))
            }

            is PeripheralConnectionState.Connecting -> {
                // Skip event
            }

            is PeripheralConnectionState.Disconnected -> {
                // Dropping the stored state makes the next saveState after reconnecting see no
                // previous state, so the scene is reported as played again.
                pendingResults.remove(device)
                // A disconnect is reported only when leaving Connected. Going from Connecting, or
                // having no earlier state, to Disconnected tracks nothing.
                if (oldState is PeripheralConnectionState.Connected) {
                    soothingDeviceHardwareEventTrackingHandler.send(DeviceEvent.Disconnected(device))
                }
            }
        }
    }
}
