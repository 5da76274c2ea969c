package com.pelrano.selterix.ui.onboarding.obdinstalation

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.polidea.rxandroidble2.RxBleClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral

/** Installing the OBD adapter from the start: the scan finds the one adapter in reach and offers to go on. */
@RunWith(AndroidJUnit4::class)
class ObdInstallationFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun theAdapterInReachIsFound() {
        val app = AppHost.app()
        val adapter = StandInPeripheral("BB:00:00:00:00:01", "SelteRix", bytes(0x02, 0x01, 0x06, 0x09, 0xFF, 0xC5, 0x04, 129, 0, 0, 0, 7, 0))
        loadKoinModules(module { single<RxBleClient> { StandInBleClient(adapter) } })
        AppHost.logIn()

        val activity = AppHost.launch(ObdInstallationActivity.createIntent(app, ObdProductSetupFlow(true, false), null), follow = 0).get()
        AppHost.until { app.getString(R.string.connected_to_car) in AppHost.texts(activity) }

        assertTrue(app.getString(R.string.continue_button) in AppHost.texts(activity))
    }
}
