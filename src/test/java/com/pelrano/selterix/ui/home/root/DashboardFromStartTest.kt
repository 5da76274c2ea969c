package com.pelrano.selterix.ui.home.root

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest
import app.family5.FamilyDataCacheEntryKey
import app.product2.ProductLoader
import app.sensor.state.SensorSource
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.googleassistant.GoogleAssistantTutorialActivity
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import r42.GetMyFamilyIdUseCase
import usecase.RegisterDorraRixUseCase

/** From the start: HOME's dashboard offers to add a device while the family has none, and shows the product once one is added; a failed load shows the error, whose retry loads it. */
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
            assertTrue(MainStart.tap(main, action))
            var started: android.content.Intent? = null
            AppHost.until { generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.component?.className == GoogleAssistantTutorialActivity::class.java.name }?.also { started = it } != null }
            val tutorial = AppHost.launch(started!!, follow = 0).get()
            AppHost.until { main.getString(R.string.google_assistant_shortcuts_tutorial_title) in AppHost.texts(tutorial) }
            tutorial.finish()
        } finally {
            HelpDeskRatingTest.RemoteConfigValues.values.remove(key)
        }
    }
}
