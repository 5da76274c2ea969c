package com.pelrano.selterix.ui.tutorial.evrero

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import family.DorraRixId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.scope.AndroidScopeComponent
import org.robolectric.Shadows.shadowOf

/** The handle tutorial of the set-up flow: its "ok" leads on to the Bluetooth permissions the discovery needs. */
@RunWith(AndroidJUnit4::class)
class EvreRoTutorialFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun okLeadsToThePermissionsTheDiscoveryNeeds() {
        val app = AppHost.app()
        AppHost.logIn()
        val parameters = ProductSetupParameters(DorraRixId("seat-1"), ProductSlug("handle"), false, false, true)
        val tutorial = AppHost.launch(EvreRoTutorialActivity.createIntent(app, parameters), follow = 0).get()
        println("TUTORIAL shows ${AppHost.texts(tutorial)}")

        AppHost.onMain { (tutorial as AndroidScopeComponent).scope.get<EvreRoTutorialViewModel>().continueToNextStep() }
        AppHost.until { tutorial.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SingleActivityPermissionsActivity::class.java.name, next.component!!.className)
        assertTrue(tutorial.isFinishing)
    }
}
