/*
 * Shows SceneDetailScreen for a new custom scene backed by in-memory scene storage, and checks the
 * save button. With a name, tapping save must store the scene and call onBack; with a blank name,
 * storage must stay empty. Each open builds a new SceneDetailViewModel over a manager started on a
 * FakeHandle with a fixed clock. The rule chain registers the host activity before the compose
 * rule launches it.
 */
package scenedetail

import analytics.events2.DeviceProductResolver
import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.format.LocalUnitNumberFormatter
import app.format.UnitLabelFormatter
import app.scenes.InMemoryFamilyRepository
import app.scenes.InMemorySceneDao
import app.scenes.InMemorySceneStateDao
import app.scenes.SceneRepositoryImpl
import app.session.FakeHandle
import app.session.awaitOnMain
import app.session.startManager
import com.pelrano.selterix.feature.evrero.impl.R
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import identifiers.MacAddress
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scene.detail.SceneDetailMode
import tracking2.AnalyticsTracker
import tracking2.EventPayload

/** The scene editor saves a named scene and leaves; a blank name is refused and nothing is stored. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SceneDetailScreenTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * The host activity must be registered before the compose rule launches it, so it is the outer
     * rule of the chain.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val id = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:09"))
    /**
     * A fixed clock keeps any time-derived value the same on every run.
     */
    private val clock = Clock.fixed(Instant.parse("2024-05-01T20:00:00Z"), ZoneOffset.UTC)
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) = Unit
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }
    /**
     * The view model and the assertions share this one repository, so the tests read exactly what
     * a save stored.
     */
    private val scenes = SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null))
    private val image = EvreRoScene.ImageResource("img", "u152", "u304", "u350", "u456", "u700")

    private fun open(name: String, onBack: () -> Unit) {
        // The name passed to open becomes the CustomType name; the two tests vary only this, using
        // Bedtime and an empty string.
        val scene = EvreRoScene.createDefault().copy(type = EvreRoScene.SceneType.CustomType(name), imageResource = image)
        val viewModel = SceneDetailViewModel(
            SceneDetailParameters(id, scene, SceneDetailMode.NEW),
            clock, scenes, startManager(FakeHandle(), id, clock), tracker,
            DeviceProductResolver({ null }, { null }),
        )
        // The hosting activity provides the unit formatter the duration row uses.
        compose.setContent {
            CompositionLocalProvider(LocalUnitNumberFormatter provides UnitLabelFormatter()) {
                SceneDetailScreen(identifier = id, initialScene = scene, mode = SceneDetailMode.NEW, onBack = onBack, viewModel = viewModel)
            }
        }
    }

    private fun tapSave() {
        // Scrolls the save button into view before clicking it, since performClick acts on the
        // node at its current position.
        compose.onNodeWithText(app.getString(R.string.soothing_handle_custom_scene_save)).performScrollTo().performClick()
    }

    @Test
    fun savingANamedSceneStoresItAndLeaves() {
        var left = false
        open("Bedtime") { left = true }

        tapSave()

        // An empty list becomes null, so awaitOnMain only gets a value once the save has landed in
        // storage.
        val saved = awaitOnMain { runBlocking { scenes.observeScenes().first() }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(EvreRoScene.SceneType.CustomType("Bedtime")), saved.map { it.type })
        // onBack sets left; waitUntil polls for up to 60 seconds, because leaving happens after
        // the save completes.
        compose.waitUntil(timeoutMillis = 60_000) { left }
    }

    @Test
    fun blankNameIsRefused() {
        open("") {}

        tapSave()
        // waitForIdle lets any work started by the click finish, so an empty store afterwards
        // means the blank name was refused, not merely not yet saved.
        compose.waitForIdle()

        assertTrue(runBlocking { scenes.observeScenes().first() }.isEmpty())
    }
}
