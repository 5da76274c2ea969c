package com.pelrano.selterix.ui.support

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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

    @Test
    fun theReportIsUploaded() {
        val main = MainStart.main()
        val support = AppHost.launch(ContactSupportActivity.createIntent(main)).get()
        val send = support.getString(R.string.feedback_dialog_send)
        AppHost.until { send in AppHost.texts(support) }
        fun filled() = StandInServers.front.store.uploads.values.count { it.bytes != null }
        val before = filled()
        assertTrue(MainStart.type(support, "The seat does not connect"))
        // The send text is matched in upper case; until retries the click until MainStart.click
        // reports it found and pressed the view.
        AppHost.until { MainStart.click(support, send.uppercase()) }
        fun uploaded() = StandInServers.front.store.uploads.values.mapNotNull { it.bytes?.decodeToString() }
        AppHost.until { uploaded().any { "The seat does not connect" in it } }
        // The journals' zip is the other upload.
        AppHost.until { filled() == before + 2 }
    }
}
