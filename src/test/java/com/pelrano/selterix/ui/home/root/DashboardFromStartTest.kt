package com.pelrano.selterix.ui.home.root

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest
import app.family5.FamilyDataCacheEntryKey
import app.account2.AccountRepository
import app.product2.ProductLoader
import app.sensor.state.SensorSource
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.evrero.HandleStart
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar
import com.pelrano.selterix.ui.addsoothinghomeproduct.AddObsaRiaProductFromStartTest
import com.pelrano.selterix.ui.googleassistant.GoogleAssistantTutorialActivity
import com.pelrano.selterix.ui.family.InviteFamilyMemberActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.manuals.web.BrowserActivity
import com.pelrano.selterix.ui.onboarding.obdinstalation.adapter
import com.pelrano.selterix.ui.onboarding.obdinstalation.install
import com.pelrano.selterix.ui.onboarding.obdinstalation.stopAll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import config.SetupStep
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import r42.GetMyFamilyIdUseCase
import stubs.device.StandInHomeProduct
import usecase.RegisterDorraRixUseCase

/** From the start: HOME's dashboard offers to add a device while the family has none, and shows the product once one is added; a failed load shows the error, whose retry loads it; a swing's cards open its sheets; a family under its plan's limit is asked to invite; a seat's chest clip has its card; an installed OBD adapter shows the car section, whose help opens in the browser. */
@RunWith(AndroidJUnit4::class)
class DashboardFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun theEmptyDashboardShowsTheAddedProduct() {
        AppHost.addSeat("dash-1")
        val main = MainStart.main()
        AppHost.until { main.getString(R.string.empty_dashboard_add_device_button_title) in AppHost.texts(main) }

        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "dash-1" }.product
        AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }
        AppHost.until { "Seat dash-1" in AppHost.texts(main) }
    }

    @Test
    fun aFailedLoadShowsTheErrorAndTryAgainLoadsTheDashboard() {
        // The server is down and the family's products are no longer fresh in the cache: the dashboard must fetch them.
        val main = MainStart.main {
            AppHost.onMain { AppHost.get<SensorSource>().load(FamilyDataCacheEntryKey(AppHost.get<GetMyFamilyIdUseCase>()())) }
            stubs.server.StandInServers.front.stop()
        }
        try {
            AppHost.until { main.getString(R.string.network_connection_error_title) in AppHost.texts(main) }
        } finally {
            stubs.server.StandInServers.front.start()
        }
        AppHost.until { MainStart.tap(main, main.getString(R.string.try_again)) }
        AppHost.until { main.getString(R.string.empty_dashboard_add_device_button_title) in AppHost.texts(main) }
    }

    @Test
    @Config(shadows = [HelpDeskRatingTest.RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
    fun theAssistantBannerOpensTheGoogleAssistantTutorial() {
        val key = "google_assistant_dashboard_banner_enabled"
        HelpDeskRatingTest.RemoteConfigValues.values[key] = "true"
        try {
            AppHost.addSeat("dash-2")
            val main = MainStart.main()
            val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "dash-2" }.product
            AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }
            val action = main.getString(R.string.google_assistant_shortcuts_available_soothing_handle_action)
            AppHost.until { action in AppHost.texts(main) }
            AppHost.until { MainStart.tap(main, action) }
            var started: android.content.Intent? = null
            AppHost.until { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.component?.className == GoogleAssistantTutorialActivity::class.java.name }?.also { started = it } != null }
            val tutorial = AppHost.launch(started!!, follow = 0).get()
            AppHost.until { main.getString(R.string.google_assistant_shortcuts_tutorial_title) in AppHost.texts(tutorial) }
            tutorial.finish()
        } finally {
            HelpDeskRatingTest.RemoteConfigValues.values.remove(key)
        }
    }

    @Test
    // Wide and tall: the swing's cards share one row, and the motion sheet's play button sits low.
    @Config(qualifiers = "w800dp-h900dp", shadows = [HelpDeskRatingTest.RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
    fun theSwingsCardsOpenItsMotionAndCryDetectionSheets() {
        HelpDeskRatingTest.RemoteConfigValues.values[AddObsaRiaProductFromStartTest.HOME_GOODS] = "true"
        lateinit var swing: StandInHomeProduct
        val main = MainStart.main { swing = HandleStart.familySwing(myFamily(), "swing-3", "AA:BB:CC:DD:EE:34") }
        swing.install(main.application)
        // The cards of a playing swing animate for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        try {
            AppHost.until { AppHost.texts(main).let { main.getString(R.string.swing_motion_card_title) in it && main.getString(R.string.soothing_handle_unreachable) !in it } }
            sheet(main, R.string.swing_motion_card_title, R.string.swing_motion_options_play)
            AppHost.until { swing.value(UUID.fromString("c6fe0002-d6e0-5513-2909-5ba03ac8f030"))!![0] == 1.toByte() }
            closeSheet(main)
            sheet(main, R.string.cry_detection_card_title, R.string.swing_cry_detection_sheet_start_detecting_button)
            AppHost.until { swing.value(UUID.fromString("8f2b0002-bd92-4d0a-bef6-81b415a61701"))!![0] == 1.toByte() }
            closeSheet(main)
        } finally {
            HelpDeskRatingTest.RemoteConfigValues.values.remove(AddObsaRiaProductFromStartTest.HOME_GOODS)
        }
    }

    /** An Italian family of one is under its plan's limit: the dashboard's banner asks to invite, and opens the invitation. */
    @Test
    fun aFamilyUnderItsPlanLimitIsAskedToInvite() {
        val main = MainStart.main(country = "IT")
        AppHost.until { MainStart.tap(main, main.getString(R.string.invite_member_banner_dashboard_button)) }
        AppHost.until { shadowOf(main.application).peekNextStartedActivity()?.component?.className == InviteFamilyMemberActivity::class.java.name }
    }

    @Test
    fun aSeatsChestClipShowsItsCard() {
        val main = MainStart.main { AppHost.seatWithClip("dash-3", family = myFamily()) }
        AppHost.until { main.getString(R.string.dashboard_selterix_calrazo_card_name) in AppHost.texts(main) }
    }

    @Test
    fun anInstalledAdapterShowsTheCarSection() {
        try {
            install(adapter("BB:00:00:00:00:05"))
            AppHost.addSeat("dash-4")
            val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "dash-4" }.product
            AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }
            AppHost.onMain { AppHost.get<AccountRepository>().setOnboardingState(SetupStep.COMPLETE) }
            val main = AppHost.launch(MainActivity.createIntent(AppHost.app()), follow = 0).get() as MainActivity
            // The connected adapter without an SS2 clip: the section asks for a clip under the car's card.
            AppHost.until { main.getString(R.string.home_no_clip_added_alert_title) in AppHost.texts(main) }
            // Its "need help" opens the help page in the app's browser.
            AppHost.until { MainStart.tap(main, main.getString(R.string.home_no_clip_added_alert_need_help)) }
            AppHost.until { shadowOf(main.application).peekNextStartedActivity()?.component?.className == BrowserActivity::class.java.name }
            val browser = AppHost.launch(shadowOf(main.application).nextStartedActivity, follow = 0).get()
            val page = browser.getString(R.string.no_clip_added_alert_need_help_browser_url)
            assertEquals(page, shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        } finally {
            stopAll()
        }
    }

    /** The app's browser offers its page for sharing in its toolbar; the share item sends the page's address. */
    @Test
    fun theBrowserSharesItsPage() {
        val app = AppHost.app()
        val browser = AppHost.launch(BrowserActivity.createIntent(app, "https://example.com/help", "Help"), follow = 0).get()
        val menu = browser.findViewById<BrandedToolbar>(R.id.toolbar_view)!!.toolbar.menu
        assertTrue(menu.findItem(R.id.action_share)!!.isVisible)
        menu.performIdentifierAction(R.id.action_share, 0)
        assertEquals("https://example.com/help", shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The logged-in user's family. */
    private fun myFamily() = AppHost.onMain { AppHost.get<GetMyFamilyIdUseCase>()() }.value

    /** Taps the dashboard's card titled [card], then [button] in the sheet it opens (a window of its own). */
    private fun sheet(main: Activity, card: Int, button: Int) {
        AppHost.until { MainStart.tap(main, main.getString(card)) }
        AppHost.until { WindowManagerGlobal.getInstance().windowViews.any { it !== main.window.decorView && MainStart.tap(it, main.getString(button)) } }
    }

    /** Presses back in the open sheet, as the user does; the sheet goes. */
    private fun closeSheet(main: Activity) {
        val sheet = WindowManagerGlobal.getInstance().windowViews.last { it !== main.window.decorView }
        AppHost.onMain { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { sheet.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        AppHost.until { !sheet.isAttachedToWindow }
    }
}
