/*
 * Drives an EvreRoManager started over a FakeHandle with a fixed clock, and checks the
 * PlayingOption it writes when a scene changes. A PauseScene event must first report a ready
 * connection. Then ChangeScene is sent with a red single-colour scene, and the main looper is
 * idled so the write reaches the handle. The assertions pin how the scene is encoded: preset
 * value, song code, default volume, a uniform red light, the packed 30-minute timer and the
 * motion.
 */
package app.session

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lighting.state.Lights
import app.lighting.state.Motion
import app.lighting.state.PeripheralType
import app.lighting.state.PlaybackItem
import app.lighting.state.PlayingOption
import app.lighting.state.Timer
import evrero.CameraEvent
import evrero.ConnectionState
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.LightMode
import evrero.Preset
import evrero.RgbColor
import evrero.SceneDuration
import evrero.SoundEffect
import evrero.Volume
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EvreRoManagerTest {
    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:02"))
    /**
     * One fixed instant is shared by the clock and the events, so timestamps compare exactly.
     */
    private val now = Instant.parse("2024-05-01T20:00:00Z")

    /**
     * Runs the work queued on the main looper, where the manager's handle calls are dispatched.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sceneChangeIsWrittenToTheHandleAsItsPlayingOption() {
        val handle = FakeHandle()
        val manager = startManager(handle, id, Clock.fixed(now, ZoneOffset.UTC))

        // startManager registers the handle through addPeripheral, using the type the family
        // source reports.
        assertEquals(PeripheralType.UnknownPeripheralType, handle.type)
        // The fake connects on request, so the manager reaches Ready before any scene is sent.
        assertTrue(manager.createSession(CameraEvent.PauseScene(now, id)).connectionState is ConnectionState.Ready)

        val red = EvreRoScene.createDefault().copy(
            sceneId = EvreRoSceneId("red"),
            preset = Preset.create(soundEffect = SoundEffect.Rain, lightsEffect = LightMode.SingleColorMode(RgbColor(255, 0, 0))),
            defaultDuration = SceneDuration.ofMinutes(30),
        )
        manager.createSession(CameraEvent.ChangeScene(now, id, red))
        // The write is queued on the main looper, so it must be run before handle.written is read.
        idle()

        val written = handle.written.last()
        // This custom scene is expected to carry 255 as its preset value.
        assertEquals(255u.toUByte(), written.preset.presetValue)
        assertEquals(PlaybackItem.Song(SoundEffect.Rain.code), written.preset.song)
        assertEquals(Volume.createDefault().toByte(), written.preset.gain)
        // The scene's colour reaches the handle as a uniform light with channels 255, 0 and 0.
        assertEquals(Lights.createUniform(Triple(255u, 0u, 0u), 5u), written.preset.lights)
        // The 30-minute duration reaches the handle in its packed short form.
        assertEquals(Timer(SceneDuration.ofMinutes(30).toPackedShort()), written.timer)
        assertEquals(Motion(0u, 2u), written.motion)
    }
}
