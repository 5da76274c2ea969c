package com.pelrano.selterix.ui.onboarding.ss2discoverdevice

import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.device.personalize.PersonalizeNewCalraZoActivity
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.onboarding.obdinstalation.adapter
import com.pelrano.selterix.ui.onboarding.obdinstalation.dongle
import com.pelrano.selterix.ui.onboarding.obdinstalation.install
import com.pelrano.selterix.ui.onboarding.obdinstalation.scan
import com.pelrano.selterix.ui.onboarding.obdinstalation.stopAll
import family.DorraRixId
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import uuid.NordicUuid

/** Finding an SS2 clip from the start, through the service's state: with no adapter connected the screen says none is found and offers another scan; an adapter's buckled clip is offered. */
@RunWith(AndroidJUnit4::class)
class DiscoverNewSS2DeviceFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    private val screens = mutableListOf<ActivityController<Activity>>()
    private val parameters = ProductSetupParameters(DorraRixId("seat-ss2"), ProductSlug("seat"), false, true, false)

    // Pausing ends the screen's endless buckle animation.
    @After fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        stopAll()
    }

    @Test
    fun withoutAnAdapterNoneIsFound() {
        // The app's start with the service, as installing an adapter has it; no adapter is in reach.
        val install = scan(service = true).also { screens += it }.get()
        val screen = AppHost.launch(DiscoverNewSS2DeviceActivity.createIntent(install, parameters), follow = 0).also { screens += it }
        val activity = screen.get()

        AppHost.until { activity.getString(R.string.buckle_clip_no_obd_found) in AppHost.texts(activity) }
        AppHost.until { activity.getString(R.string.scan_again) in AppHost.texts(activity) }
    }

    /** An installed adapter reports a buckled clip it doesn't know: the screen says so, and Continue personalises that clip. */
    @Test
    fun aBuckledClipOnTheAdapterIsFound() {
        val obd = adapter("BB:00:00:00:00:01").apply { characteristics[NordicUuid.content(0)] = ByteArray(14).also { it[0] = 0x0C } }
        install(obd)
        AppHost.until { dongle("BB:00:00:00:00:01")?.connectionState?.isReady == true }
        // The summary's slot 1: active and buckled.
        obd.notify(NordicUuid.systemIdentity, ByteArray(17).also { it[1] = 0x81.toByte() })
        val activity = AppHost.launch(DiscoverNewSS2DeviceActivity.createIntent(AppHost.app(), parameters), follow = 0).also { screens += it }.get()

        AppHost.until { activity.getString(R.string.chest_clip_buckled) in AppHost.texts(activity) }
        AppHost.until { MainStart.tap(activity, activity.getString(R.string.continue_button)) }
        AppHost.until { shadowOf(activity.application).nextStartedActivity?.component?.className == PersonalizeNewCalraZoActivity::class.java.name }
    }
}
