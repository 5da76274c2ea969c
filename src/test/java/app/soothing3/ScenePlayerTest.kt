/*
 * Drives ScenePlayer against a manager started over a FakeHandle and a separate in-memory
 * repository holding two saved scenes. Launching 'rain' must write a rain song to the handle,
 * notify the event listener once and put 'rain' first in scenesFlowOne. Launching an id that is
 * not stored must leave the write count and the listener calls unchanged. Analytics go to a
 * tracker whose methods do nothing.
 */
package app.soothing3

import analytics.events2.DeviceProductResolver
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lighting.state.PlaybackItem
import app.scenes.InMemoryFamilyRepository
import app.scenes.InMemorySceneDao
import app.scenes.InMemorySceneStateDao
import app.scenes.SceneRepositoryImpl
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import app.voice.Launcher
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.LightMode
import evrero.Preset
import evrero.SoundEffect
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import ui.events.EventListener

/** Playing a saved scene from the player sends it to the handle; an unknown scene id changes nothing. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ScenePlayerTest {
    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:05"))
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)
    /**
     * Every method is a no-op, so tracking done during launch cannot affect the checks.
     */
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) = Unit
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    private fun scene(id: String, sound: SoundEffect) = EvreRoScene.createDefault().copy(
        sceneId = EvreRoSceneId(id),
        type = EvreRoScene.SceneType.CustomType(id),
        preset = Preset.create(soundEffect = sound, lightsEffect = LightMode.PaletteMode.Rainbow),
    )

    @Test
    fun savedSceneIsPlayedOnTheHandleAndUnknownSceneIsIgnored() {
        val handle = FakeHandle()
        val manager = startManager(handle, id, clock)
        // This repository is separate from the one inside startManager's SceneMapper; the player
        // reads its scenes from this one.
        val scenes = SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null))
        runBlocking {
            scenes.saveScene(scene("lullaby", SoundEffect.BrahmsLullaby))
            scenes.saveScene(scene("rain", SoundEffect.Rain))
        }
        // Collects every scene the listener receives, so its size shows how many launches changed
        // a scene.
        val changed = mutableListOf<EvreRoScene>()
        val player = ScenePlayer(
            clock, manager, scenes, EventListener { changed += it }, tracker,
            DeviceProductResolver({ null }, { null }),
        )

        runBlocking { player.launch("rain", id, Launcher.Surface.PLAYER) }

        // The write reaches the handle asynchronously, so the test waits on the main looper until
        // one is recorded.
        val written = awaitOnMain { handle.written.lastOrNull() }
        assertEquals(PlaybackItem.Song(SoundEffect.Rain.code), written.preset.song)
        assertEquals(listOf("rain"), changed.map { it.sceneId?.id })
        // Launching also records a play, which puts 'rain' first in scenesFlowOne.
        assertEquals("rain", runBlocking { scenes.scenesFlowOne().first() }.first().sceneId?.id)

        // The count taken before the unknown launch is the baseline for the next check.
        val writes = handle.written.size
        runBlocking { player.launch("missing", id, Launcher.Surface.PLAYER) }

        assertEquals(writes, handle.written.size)
        assertEquals(1, changed.size)
    }
}
