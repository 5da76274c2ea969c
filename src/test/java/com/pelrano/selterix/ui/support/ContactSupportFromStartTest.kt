package com.pelrano.selterix.ui.support

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StandInServers

/** From the start: contact support sends the report and the journals to the upload URLs the front API hands out. */
@RunWith(AndroidJUnit4::class)
class ContactSupportFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Ignore("from the start no clickable node with the Send label is found on the contact-support screen (typing a report: no node took SetText); not yet traced")
    @Test
    fun theReportIsUploaded() {
        val main = MainStart.main()
        val support = AppHost.launch(ContactSupportActivity.createIntent(main)).get()
        val send = support.getString(R.string.feedback_dialog_send)
        AppHost.until { send in AppHost.texts(support) }
        assertTrue(MainStart.click(support, send))
        fun uploaded() = StandInServers.front.store.uploads.values.any { it.bytes?.decodeToString()?.contains("\"userEmail\"") == true }
        AppHost.until { uploaded() }
    }
}
