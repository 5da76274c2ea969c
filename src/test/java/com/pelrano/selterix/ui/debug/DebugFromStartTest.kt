package com.pelrano.selterix.ui.debug

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.product2.ProductLoader
import com.pelrano.selterix.ui.common.selectable.SelectableCard
import com.pelrano.selterix.ss3.ui.components.ComponentsPreviewActivity
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import app.feedback3.HelpDeskRatingTest
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import usecase.RegisterDorraRixUseCase
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import preferences.store.SensorSettingsRepository

/** From the start: the DEBUG tab opens the connection logs (the app's journal, empty for a new user) and shares the journal, lists the family products, stores the OBD sensitivity chosen, opens the legacy components preview, the Compose preview, the soothing devices list and the family screen. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [HelpDeskRatingTest.RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class DebugFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun connectionLogsOpenAndTheJournalIsShared() {
        val main = debug("Show connection logs")
        AppHost.until { "Logs" in AppHost.texts(main) && "Loading logs…" !in AppHost.texts(main) }
        assertTrue(AppHost.texts(main).toString(), "\ud83d\udced No logs." in AppHost.texts(main))
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { "Show connection logs" in AppHost.texts(main) }
        // The logs screen opened the journal's database: the export shares a copy through the journal provider.
        press(main, "Share database")
        val shared = started(main) { it.action == Intent.ACTION_SEND || it.action == Intent.ACTION_SEND_MULTIPLE }
        @Suppress("DEPRECATION")
        val uri = shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.first() ?: shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("SQLite format 3", main.contentResolver.openInputStream(uri)!!.use { it.readNBytes(15) }.decodeToString())
    }

    @Test
    fun familyProductsListTheRegisteredProduct() {
        AppHost.addSeat("debug-1")
        val main = debug("Family products") {
            val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "debug-1" }.product
            AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }
        }
        AppHost.until { AppHost.texts(main).any { "name: Seat debug-1" in it } }
    }

    @Test
    fun obdSensitivityStoresTheChosenCard() {
        val main = debug("Change OBD sensitivity")
        val screen = AppHost.launch(started(main) { it.component?.className == SetupNotificationSensitivityActivity::class.java.name }, follow = 0).get()
        val less = screen.findViewById<SelectableCard>(R.id.setup_notification_sensitivity_less_sensitive)!!
        val more = screen.findViewById<SelectableCard>(R.id.setup_notification_sensitivity_more_sensitive)!!
        assertTrue(more.isSelected)
        (less.getChildAt(0) as View).performClick()
        AppHost.until { less.isSelected && !more.isSelected }
        (more.getChildAt(0) as View).performClick()
        // Continue stores the choice (a new user's store holds less sensitive; no service without Bluetooth and
        // location) and closes the screen; the busy button's progress animates for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        AppHost.until { MainStart.tap(screen, screen.getString(R.string.continue_button)) }
        AppHost.until { screen.isFinishing }
        assertEquals(ZensaBexSensitivity.MORE_SENSITIVE, AppHost.onMain { AppHost.get<SensorSettingsRepository>().getSensitivity() })
    }

    @Test
    fun legacyComponentsPreviewOpensAndItsCardToggles() {
        val main = debug("UI components (Legacy)")
        val preview = AppHost.launch(started(main) { it.component?.className == ComponentsPreviewActivity::class.java.name }, follow = 0).get()
        val card = preview.findViewById<SelectableCard>(R.id.selectable_card_enabled)!!
        card.findViewById<View>(R.id.cardView)!!.performClick()
        assertTrue(card.isSelected)
    }

    /** The Compose preview and the soothing devices list open in the tab's graph; "Join or create family" opens its screen. */
    @Test
    fun composePreviewSoothingListAndFamilyOpen() {
        val main = debug("UI components (Compose)")
        AppHost.until { "Compose Components" in AppHost.texts(main) }
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { "Soothing devices list" in AppHost.texts(main) }
        press(main, "Soothing devices list")
        AppHost.until { "No saved devices" in AppHost.texts(main) }
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { "Join or create family" in AppHost.texts(main) }
        press(main, "Join or create family")
        started(main) { it.component?.className == SignUpJoinFamilyActivity::class.java.name }
    }

    /** From the start, the DEBUG tab's button [label] pressed. */
    private fun debug(label: String, before: () -> Unit = {}): MainActivity {
        val main = MainStart.main(before = before)
        MainStart.tab(main, MainPresenter.MainSection.DEBUG)
        AppHost.until { label in AppHost.texts(main) }
        press(main, label)
        return main
    }

    /** The next activity started whose intent matches [match]. */
    private fun started(main: MainActivity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        AppHost.until { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull(match)?.also { found = it } != null }
        return found!!
    }

    @Test
    fun seatChecklistsOpenTheFeaturedScreenAndItsComponents() {
        val main = debug("Seat checklists")
        AppHost.until { "Seat Checklist" in AppHost.texts(main) }
        press(main, "Components")
        AppHost.until { "Seat Checklist Components" in AppHost.texts(main) }
        main.onBackPressedDispatcher.onBackPressed()
        AppHost.until { "Seat Checklist" in AppHost.texts(main) && "Seat Checklist Components" !in AppHost.texts(main) }
    }

    /** Presses the button that shows [text] (below the fold, its label beside its clickable area: the label's clickable sibling). */
    private fun press(main: MainActivity, text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val root = (main.findViewById<ViewGroup>(R.id.main_container)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val button = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.children.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } }
        val target = if (SemanticsActions.OnClick in button.config) button else button.children.first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!()
    }
}
