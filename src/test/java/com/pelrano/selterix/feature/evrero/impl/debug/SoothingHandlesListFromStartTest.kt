package com.pelrano.selterix.feature.evrero.impl.debug

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The debug list of saved soothing handles, logged in with none saved; back closes it. */
@RunWith(AndroidJUnit4::class)
class SoothingHandlesListFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun listShowsNoSavedDevicesAndBackCloses() {
        val app = AppHost.app()
        AppHost.logIn()
        val controller = AppHost.launch(SoothingHandlesListActivity.createIntent(app), follow = 0)
        val list = controller.get()
        // The test waits for the empty-state text first, so the heading check below runs on a list
        // that has loaded.
        AppHost.until { "No saved devices" in AppHost.texts(list) }
        assertTrue(AppHost.texts(list).toString(), "Saved devices" in AppHost.texts(list))
        list.onBackPressed()
        assertTrue(list.isFinishing)
        controller.pause().stop().destroy()
    }
}
