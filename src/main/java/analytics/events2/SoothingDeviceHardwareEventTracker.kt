/*
 * Turns device events into analytics payloads in the background. send queues each event in an
 * unbounded channel. run starts one collector coroutine, and that coroutine maps each event to a
 * payload and passes it to the tracker. Scene, connection and night-light payloads come from the
 * device product resolver with a hardware source, and motion, infinite-timer and DraviVel payloads
 * are built directly. Nothing is tracked until run is called, run may be called only once, and a
 * failure on one event is logged without stopping the loop.
 */
package analytics.events2

import device.event.DeviceEvent
import device.event.SoothingEventTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import scenes.ScenesRepository
import timber.log.Timber
import tracking2.AnalyticsTracker
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

class SoothingDeviceHardwareEventTracker constructor(
    private val soothingDeviceTrackingEventBuilder: DeviceProductResolver,
    private val scenesRepository: ScenesRepository,
    private val tracker: AnalyticsTracker,
    coroutineDispatcher: CoroutineDispatcher,
) : SoothingEventTracker {
        
    /**
     * Guards run so a second call throws rather than starting a second collector that would share
     * the channel's events and break their order.
     */
    private val initialized = AtomicBoolean()

    /**
     * With unlimited capacity, send never waits for space, and events sent before run are held
     * until collection starts.
     */
    private val eventChannel = Channel<DeviceEvent>(capacity = Channel.UNLIMITED)
    
    /**
     * Nothing in this class cancels this scope, so the collector lasts as long as the object.
     */
    private val scope: CoroutineScope = CoroutineScope(
        coroutineDispatcher + SupervisorJob()
    )

    /**
     * Only enqueues the event. Repository lookups and tracking happen later on the collector, so
     * the caller never waits on them.
     */
    override suspend fun send(event: DeviceEvent) {
        eventChannel.send(event)
    }

    private suspend fun handleEvent(hardwareEvent: DeviceEvent) {
        try {
            val eventPayload = when (hardwareEvent) {
                is DeviceEvent.MatchedScenePlayed -> {
                    // If no stored scene matches the id, handleEvent returns here and that play is
                    // never tracked.
                    val scene = scenesRepository.fetchScene(hardwareEvent.sceneId) ?: return
                    soothingDeviceTrackingEventBuilder.getDeviceDetails(
                        scene = scene,
                        identifier = hardwareEvent.identifier,
                        source = DashboardScene.HARDWARE
                    )
                }
                is DeviceEvent.UnknownScenePlayed -> {
                    soothingDeviceTrackingEventBuilder.getFullDeviceInfo(
                        preset = hardwareEvent.preset,
                        identifier = hardwareEvent.identifier,
                        source = DashboardScene.HARDWARE,
                        duration = hardwareEvent.duration,
                    )
                }
                is DeviceEvent.Connected -> soothingDeviceTrackingEventBuilder.getDeviceWithType(hardwareEvent.identifier)
                is DeviceEvent.Disconnected -> soothingDeviceTrackingEventBuilder.getDeviceWithProduct(hardwareEvent.identifier)
                is DeviceEvent.MotionTurnedOff -> SoothingEvent.MotionTurnedOff(
                    identifier = hardwareEvent.identifier,
                    source = SoothingEvent.MotionSource.HARDWARE,
                    bralaTec = hardwareEvent.bralaTec,
                    motionSpeed = hardwareEvent.motionSpeed,
                )
                is DeviceEvent.MotionTurnedOn -> SoothingEvent.MotionTurnedOn(
                    identifier = hardwareEvent.identifier,
                    bralaTec = hardwareEvent.bralaTec,
                    motionSpeed = hardwareEvent.motionSpeed,
                    source = SoothingEvent.MotionSource.HARDWARE,
                )
                is DeviceEvent.InfiniteTimerChanged -> {
                    if (hardwareEvent.isInfinite) {
                        InfiniteTimerActivated(
                            identifier = hardwareEvent.identifier,
                            source = SceneSource.HARDWARE,
                        )
                    } else {
                        InfiniteTimerDeactivated(
                            identifier = hardwareEvent.identifier,
                            source = SceneSource.HARDWARE,
                        )
                    }
                }
                is DeviceEvent.NightLightTurnedOff -> {
                    soothingDeviceTrackingEventBuilder.getDeviceInfo(
                        identifier = hardwareEvent.identifier,
                        source = DashboardScene.HARDWARE,
                    )
                }
                is DeviceEvent.NightLightTurnedOn -> {
                    soothingDeviceTrackingEventBuilder.getDeviceSettings(
                        identifier = hardwareEvent.identifier,
                        source = DashboardScene.HARDWARE,
                    )
                }
                is DeviceEvent.DraviVelTurnedOff -> SoothingEvent.DraviVelOff(
                    identifier = hardwareEvent.identifier,
                    source = SoothingEvent.Source.HARDWARE,
                )
                is DeviceEvent.DraviVelTurnedOn -> SoothingEvent.DraviVelOn(
                    identifier = hardwareEvent.identifier,
                    source = SoothingEvent.Source.HARDWARE,
                )
                is DeviceEvent.DraviVelTriggered -> SoothingEvent.DraviVelTriggered(
                    identifier = hardwareEvent.identifier
                )
            }
            // The when has no else branch and is used as a value, so each new DeviceEvent subtype
            // needs its own branch here.
            tracker.track(eventPayload)
        } catch (e: Exception) {
            // Rethrows when the collector has been cancelled, so cancellation is not logged and
            // swallowed as an ordinary tracking failure.
            coroutineContext.ensureActive()
            // Any other failure drops only this event, and the loop goes on to the next one.
            Timber.e(e, "Failed to track soothing device hardware event")
        }
    }
    
    private fun startCollecting() {
        // Handles queued events one at a time, in the order they were sent
        scope.launch {
            // The loop waits while the channel is empty and ends only if the channel is closed,
            // which nothing here does.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    override fun run() {
        // getAndSet is atomic, so when two threads call run at once, only one sees false and
        // starts collecting.
        if (initialized.getAndSet(true)) {
            throw IllegalStateException("SoothingDeviceHardwareEventTrackingHandler is already initialized")
        }
        startCollecting()
    }
}
