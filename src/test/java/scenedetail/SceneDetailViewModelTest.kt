/*
 * Drives SceneDetailViewModel directly against a manager started on a FakeHandle and in-memory
 * scene storage. Outcomes are read from what the handle was sent and what the repository stores.
 * The tests cover saving a new scene, restoring the original sound on discard, resending a draft
 * after one refused session, keeping image options current after the collector leaves and returns,
 * and delivering the discard navigation to a collector that rejoined. Main-looper work is advanced
 * with the shadow looper or awaited with awaitOnMain.
 */
package scenedetail

import actionbutton.ButtonState
import analytics.events2.DeviceProductResolver
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lighting.state.PlaybackItem
import app.scenes.InMemoryFamilyRepository
import app.scenes.InMemorySceneDao
import app.scenes.InMemorySceneStateDao
import app.scenes.SceneRepositoryImpl
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import evrero.EvreRoScene
import evrero.Preset
import evrero.SoundEffect
import identifiers.MacAddress
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scene.detail.SceneDetailMode
import scenes.ScenesRepository
import tracking2.AnalyticsTracker
import tracking2.EventPayload

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SceneDetailViewModelTest {
    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:06"))
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) = Unit
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    @Test
    fun aNewSceneIsSavedAndPlayedOnTheHandle() {
        val handle = FakeHandle()
        val manager = startManager(handle, id, clock)
        val scenes = SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null))
        val draft = EvreRoScene.createDefault().copy(
            type = EvreRoScene.SceneType.CustomType("Bedtime"),
            imageResource = EvreRoScene.ImageResource("moon", "a", "b", "c", "d", "e"),
            preset = Preset.create(soundEffect = SoundEffect.Rain),
        )
        val viewModel = SceneDetailViewModel(
            SceneDetailParameters(id, draft, SceneDetailMode.NEW), clock, scenes, manager, tracker,
            DeviceProductResolver({ null }, { null }),
        )

        viewModel.saveSceneDraft()

        // The save runs asynchronously, so the repository is read only after the save button state
        // reaches SUCCESS.
        awaitOnMain { viewModel.saveState.value.takeIf { it == ButtonState.SUCCESS } }
        // single fails if the save stored no scene or more than one.
        val saved = runBlocking { scenes.fetchScenes() }.single()
        assertEquals("Bedtime", (saved.type as EvreRoScene.SceneType.CustomType).name)
        // The last preset written to the handle must carry Rain as a Song of its code, which shows
        // the new scene was also played.
        assertEquals(PlaybackItem.Song(SoundEffect.Rain.code), awaitOnMain { handle.written.lastOrNull() }.preset.song)
    }

    /**
     * Opens in EDIT mode, unlike the first test. The default argument gives each call its own new
     * in-memory repository.
     */
    private fun open(scene: EvreRoScene, manager: EvreRoRepository, scenes: ScenesRepository = SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null))) =
        SceneDetailViewModel(SceneDetailParameters(id, scene, SceneDetailMode.EDIT), clock, scenes, manager, tracker, DeviceProductResolver({ null }, { null }))

    @Test
    fun discardingAnEditedSoundPlaysTheOriginalSceneAgain() {
        val handle = FakeHandle()
        val viewModel = open(EvreRoScene.createDefault().copy(preset = Preset.create(soundEffect = SoundEffect.Rain)), startManager(handle, id, clock))
        // Called before the edit, because the sound change is expected to reach the handle.
        viewModel.observeSceneChanges()
        viewModel.updateSoundEffect(SoundEffect.Waves)
        // Waits until the handle has actually been sent Waves, so the discard below undoes a
        // change that was played.
        awaitOnMain { handle.written.lastOrNull()?.takeIf { it.preset.song == PlaybackItem.Song(SoundEffect.Waves.code) } }

        viewModel.discardChanges()

        // Passes only once the last write to the handle is Rain again.
        awaitOnMain { handle.written.lastOrNull()?.takeIf { it.preset.song == PlaybackItem.Song(SoundEffect.Rain.code) } }
    }

    @Test
    fun aDraftTheHandleRefusesOnceIsSentAgain() {
        val manager = startManager(FakeHandle(), id, clock)
        var calls = 0
        // Delegates every member to the real manager except createSession, which throws on its
        // first call and forwards to the manager from the second call on.
        val refusingOnce = object : EvreRoRepository by manager {
            override fun createSession(cameraEvent: CameraEvent) =
                if (++calls == 1) throw IllegalStateException("not ready") else manager.createSession(cameraEvent)
        }

        open(EvreRoScene.createDefault(), refusingOnce).observeSceneChanges()
        // Advances the main looper by two seconds of virtual time, letting a delayed resend run
        // without real sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Exactly two calls, one refused and one forwarded; a third send would fail here.
        assertEquals(2, calls)
    }

    @Test
    fun theImageOptionsFollowThePickAfterTheScreenStoppedCollectingForAWhile() {
        val (a, b) = listOf("a", "b").map { EvreRoScene.ImageResource(it, "1", "2", "3", "4", "5") }
        // Storage is delegated to an in-memory repository, except that loadScenes returns exactly
        // the two images, a and b.
        val images = object : ScenesRepository by SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null)) {
            override suspend fun loadScenes() = listOf(a, b)
        }
        val viewModel = open(EvreRoScene.createDefault().copy(imageResource = a), startManager(FakeHandle(), id, clock), images)
        viewModel.observeSceneChanges()
        // This collector plays the visible screen. Once both options arrive it is cancelled, and
        // twelve seconds of virtual time pass with no collector before a new one starts.
        val screen = MainScope().launch { viewModel.optionsFlow.collect {} }
        awaitOnMain { viewModel.optionsFlow.value.backing.takeIf { it.size == 2 } }
        screen.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))

        MainScope().launch { viewModel.optionsFlow.collect {} }
        // The pick, made after collection resumes, must show up as the selected option with id b.
        viewModel.selectOption(Seat.Default(b))

        awaitOnMain { viewModel.optionsFlow.value.selected?.takeIf { it.id == "b" } }
    }

    @Test
    fun discardingLeavesAfterTheScreenCollectedNavigationAgain() {
        val viewModel = open(EvreRoScene.createDefault(), startManager(FakeHandle(), id, clock))
        // Collects once, lets the looper run, then cancels, so the flow had a collector that went
        // away before discardChanges is called.
        MainScope().launch { viewModel.sceneUpdatesFlow.collect {} }.also { shadowOf(Looper.getMainLooper()).idle() }.cancel()
        var left = false
        MainScope().launch { viewModel.sceneUpdatesFlow.collect { left = true } }

        viewModel.discardChanges()

        // left turns true on any emission, so this passes once the discard's result reaches the
        // second collector.
        awaitOnMain { left.takeIf { it } }
    }
}
