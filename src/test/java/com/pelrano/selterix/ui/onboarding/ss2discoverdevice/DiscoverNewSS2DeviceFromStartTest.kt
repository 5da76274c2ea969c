package com.pelrano.selterix.ui.onboarding.ss2discoverdevice

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.onboarding.obdinstalation.scan
import com.pelrano.selterix.ui.onboarding.obdinstalation.stopAll
import family.DorraRixId
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController

/** Finding an SS2 clip from the start, through the service's state: with no adapter connected the screen says none is found and offers another scan. */
@RunWith(AndroidJUnit4::class)
class DiscoverNewSS2DeviceFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    private val screens = mutableListOf<ActivityController<Activity>>()

    // Pausing ends the screen's endless buckle animation.
    @After fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        stopAll()
    }

    @Test
    fun withoutAnAdapterNoneIsFound() {
        // The app's start with the service, as installing an adapter has it; no adapter is in reach.
        val install = scan(service = true).also { screens += it }.get()
        val parameters = ProductSetupParameters(DorraRixId("seat-ss2"), ProductSlug("seat"), false, true, false)
        val screen = AppHost.launch(DiscoverNewSS2DeviceActivity.createIntent(install, parameters), follow = 0).also { screens += it }
        val activity = screen.get()

        AppHost.until { activity.getString(R.string.buckle_clip_no_obd_found) in AppHost.texts(activity) }
        AppHost.until { activity.getString(R.string.scan_again) in AppHost.texts(activity) }
    }
}
