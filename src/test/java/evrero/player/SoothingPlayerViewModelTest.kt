/*
 * Builds a SoothingPlayerViewModel with its real use cases around one FakeHandle, an in-memory
 * scene repository holding one saved scene, a file-backed tutorial store and a recording tracker.
 * The playerWithRain helper does that wiring. Each test then calls one view-model method with the
 * scene's id and checks the effect: either the preset written to the handle or the SceneFavorited
 * event's parameters. The tracked list is locked on both the write and the read side, so a read by
 * the test never overlaps a write made by the view model's work.
 */
package evrero.player

import account.store.TutorialStateSerializer
import account.store.TutorialStateStore
import analytics.events2.DeviceProductResolver
import analytics.events2.MotionEventFactory
import analytics.events2.SceneFavorited
import androidx.datastore.core.DataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.image.ProductImage
import app.lighting.state.PlaybackItem
import app.product4.Product
import app.product4.ProductVendor
import app.scenes.InMemoryFamilyRepository
import app.scenes.InMemorySceneDao
import app.scenes.InMemorySceneStateDao
import app.scenes.SceneRepositoryImpl
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import app.soothing.mode.ProductSlug
import app.soothing3.HandleActiveChecker
import app.soothing3.HandleEnabledChecker
import app.soothing3.HandleSceneChecker
import app.soothing3.MostRecentSceneResolver
import app.soothing3.NightLightToggleTracker
import app.soothing3.SceneLoader
import app.soothing3.ScenePlayedTracker
import app.soothing3.ScenePlayer
import app.soothing3.DraviVelToggleHandler
import app.soothing3.SetFirstDraviVelToggledOnUseCase
import app.soothing3.SwingMotionToggle
import app.soothing3.WasDraviVelEverToggledOnUseCase
import app.store.StoreClearAdapter
import app.store.StoreFlowProvider
import app.voice.Effect
import evrero.EvreRoIdentifier
import evrero.EvreRoNavigator.PlayerDestination
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.LightMode
import evrero.Preset
import evrero.SoundEffect
import family.DorraRixId
import family.FamilyId
import family.model.DorraRix
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import ui.events.EventListener

/** Picking a saved scene in the player plays it on the handle through the scene use cases. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SoothingPlayerViewModelTest {
    /**
     * Each test gets a fresh directory, so the tutorial file is new every time.
     */
    @get:Rule val folder = TemporaryFolder()

    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:06"))
    /**
     * The fixed clock gives every use case the same instant.
     */
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)
    private val tracked = mutableListOf<EventPayload>()
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) { synchronized(tracked) { tracked += trackable } }
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    @Test
    fun selectingASavedScenePlaysItOnTheHandle() {
        val handle = FakeHandle()
        // Both product lookups return null, so no product is known for the handle while the scene
        // plays.
        val viewModel = playerWithRain(handle, DeviceProductResolver({ null }, { null }))

        // rain is the scene id saved in playerWithRain.
        viewModel.selectScene("rain")

        val written = awaitOnMain { handle.written.lastOrNull() }
        // The last preset written to the handle must carry the rain sound's code as its song.
        assertEquals(PlaybackItem.Song(SoundEffect.Rain.code), written.preset.song)
    }

    @Test
    fun favouritingASceneSendsTheRawSlugAndSceneId() {
        // Arguments are positional: slug, name, image and vendor come first, then eight fields of
        // which only the two lists are non-null. The product class is null here.
        val swing = Product(
            ProductSlug("swing"), "Swing", ProductImage("152", "304", "350", "456", "700"), ProductVendor("vendor", "Vendor"),
            null, null, null, null, emptyList(), emptyList(), null, null,
        )
        // The first lookup returns a product with slug swing for any device, and that slug is what
        // the favourite event is expected to report.
        val viewModel = playerWithRain(FakeHandle(), DeviceProductResolver({ DorraRix(DorraRixId("p"), swing, null, FamilyId("f")) }, { null }))

        viewModel.addToFavorites("rain")

        val event = awaitOnMain { synchronized(tracked) { tracked.filterIsInstance<SceneFavorited>().lastOrNull() } }
        // The event must carry the slug and the scene id unchanged, under the product_slug and
        // uuid keys.
        assertEquals(listOf("swing", "rain"), listOf(event.params["product_slug"], event.params["uuid"]))
    }

    private fun playerWithRain(handle: FakeHandle, products: DeviceProductResolver): SoothingPlayerViewModel {
        // The manager ties the fake handle to this id and clock, and every use case below shares
        // it.
        val manager = startManager(handle, id, clock)
        val scenes = SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null))
        // The scene is saved synchronously before the view model exists, so it is already stored
        // when anything looks it up.
        runBlocking {
            scenes.saveScene(
                EvreRoScene.createDefault().copy(
                    sceneId = EvreRoSceneId("rain"),
                    type = EvreRoScene.SceneType.CustomType("rain"),
                    preset = Preset.create(soundEffect = SoundEffect.Rain, lightsEffect = LightMode.PaletteMode.Rainbow),
                    favoriteStatus = EvreRoScene.FavoriteStatus.FAVORITE,
                )
            )
        }
        val store = TutorialStateStore(DataStoreFactory.create(TutorialStateSerializer) { folder.root.resolve("tutorial.pb") })
        // One resolver is passed both to the view model and to ScenePlayedTracker, so both read
        // the most recent scene from the same repository.
        val playerState = MostRecentSceneResolver(SceneLoader(scenes), scenes)
        // Constructor arguments are positional, so their order must match. The same manager,
        // clock, tracker, products and repository reach every use case.
        return SoothingPlayerViewModel(
            PlayerDestination.Player(id), scenes, manager, clock, playerState,
            ScenePlayedTracker(playerState, manager, clock, tracker, products),
            NightLightToggleTracker(clock, manager, HandleSceneChecker(manager), scenes, tracker, products),
            SwingMotionToggle(manager, clock, HandleEnabledChecker(manager), tracker, MotionEventFactory(manager)),
            tracker,
            object : Effect { override suspend fun apply(): Boolean = false },
            StoreFlowProvider(store), StoreClearAdapter(store),
            ScenePlayer(clock, manager, scenes, EventListener { }, tracker, products),
            DraviVelToggleHandler(
                manager, clock, HandleActiveChecker(manager), HandleEnabledChecker(manager),
                WasDraviVelEverToggledOnUseCase(store), SetFirstDraviVelToggledOnUseCase(store), tracker,
            ),
            HandleActiveChecker(manager),
            WasDraviVelEverToggledOnUseCase(store),
            products,
        )
    }
}
