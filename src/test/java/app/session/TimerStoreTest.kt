/*
 * Unit-tests TimerStore for one device. reduce with a DeviceUpdate.StateUpdate feeds it the
 * handle's state. handle turns each CameraEvent into the DeviceEvents to send, together with the
 * new state. The tests fix how timer, volume and motion-speed commands change that state: a long
 * timer is clamped, reaching zero minutes stops the scene, and commands are ignored until the
 * connection is ready.
 */
package app.session

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.Motion
import app.model.MotionSpeed
import evrero.CameraEvent
import evrero.ConnectionState
import evrero.EvreRoIdentifier
import evrero.EvreRoStatusData
import evrero.Preset
import evrero.SceneDuration
import evrero.SoundEffect
import evrero.Volume
import identifiers.MacAddress
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class TimerStoreTest {
    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:01"))
    private val t0 = Instant.parse("2024-05-01T20:00:00Z")
    /**
     * Preset 3 playing rain. The volume-up test expects 14, one above the volume Preset.create
     * gives by default.
     */
    private val playing = Preset.create(presetId = 3u, soundEffect = SoundEffect.Rain)
    private val status = EvreRoStatusData(0u, 21.5, 80, 0, 1, 0, 3900)

    /**
     * Puts the store into the ready state a connected handle would report, with the given timer.
     */
    private fun readyStore(minutes: Int): TimerStore = TimerStore(id).apply {
        reduce(
            DeviceUpdate.StateUpdate(
                t0, id,
                ConnectionState.Ready(null, playing, null, null, status, SceneDuration.ofMinutes(minutes)),
            ),
        )
    }

    @Test
    fun plusFiveMinutesWhilePlayingSendsTheLongerTimer() {
        val store = readyStore(30)

        // The event comes 60 s after t0. The 30-minute timer has 1,740 s left, and five more
        // minutes make 2,040 s, which is 34 minutes.
        val (events, state) = store.handle(CameraEvent.PlusFiveMinutes(t0.plusSeconds(60), id))

        assertEquals(listOf(DeviceEvent.ChangeDuration(t0.plusSeconds(60), id, SceneDuration(34 * 60, false))), events)
        assertEquals(34 * 60, state.state.timer.duration.valueSeconds)
    }

    @Test
    fun plusFiveMinutesKeepsALongTimerWithinThePackedRange() {
        val store = TimerStore(id).apply {
            // 32,700 s plus 300 would be 33,000, above Short.MAX_VALUE (32,767), so the timer is
            // expected to clamp at that maximum.
            reduce(DeviceUpdate.StateUpdate(t0, id, ConnectionState.Ready(null, playing, null, null, status, SceneDuration(32_700, false))))
        }

        val (_, state) = store.handle(CameraEvent.PlusFiveMinutes(t0, id))

        assertEquals(Short.MAX_VALUE.toInt(), state.state.timer.duration.valueSeconds)
    }

    @Test
    fun minusFiveMinutesToZeroStopsTheScene() {
        val store = readyStore(5)

        // Five minutes minus five leaves zero. The store then sends one stop: preset id 0, zero
        // duration and the previous motion.
        val (events, state) = store.handle(CameraEvent.MinusFiveMinutes(t0, id))

        val stop = events.single() as DeviceEvent.ChangeSceneWithMotion
        assertEquals(0u.toUByte(), stop.preset.presetId)
        assertEquals(0, stop.duration.valueSeconds)
        assertEquals(Motion.Previous, stop.motion)
        assertFalse(state.state.isPresetPlaying)
    }

    @Test
    fun commandsWaitForAReadyHandle() {
        val store = TimerStore(id)

        // A fresh store has had no StateUpdate, so it stays Disconnected and emits nothing.
        val (events, state) = store.handle(CameraEvent.ChangeVolume(t0, id, Volume.fromValue(20)))

        assertTrue(events.isEmpty())
        assertEquals(ConnectionState.Disconnected, state.connectionState)
    }

    @Test
    fun volumeUpRaisesTheStoredPresetByOne() {
        val store = readyStore(30)

        val (events, state) = store.handle(CameraEvent.VolumeUp(t0, id))

        assertEquals(Volume.fromValue(14), state.state.preset.soundVolume)
        assertEquals(listOf(DeviceEvent.ChangeVolume(t0, id, Volume.fromValue(14))), events)
    }

    @Test
    fun changingMotionSpeedKeepsAPausedSceneStopped() {
        val store = readyStore(30)
        // The pause puts the scene in the stopped state before the speed change; its result is not
        // checked.
        store.handle(CameraEvent.PauseScene(t0, id))

        val (_, state) = store.handle(CameraEvent.ChangeMotionSpeed(t0, id, MotionSpeed.fromValue(2)))

        assertFalse(state.state.isPresetPlaying)
    }
}
