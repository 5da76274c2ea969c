package com.pelrano.selterix.ui.checklist.monthly

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.accountstore.CarSettingsRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** From the start: HOME's monthly check list shows what to check; confirming records the seat as adjusted and closes. */
@RunWith(AndroidJUnit4::class)
class MonthlyCheckListFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun confirmingRecordsTheSeatAsAdjusted() {
        val main = MainStart.main()
        val settings = AppHost.get<CarSettingsRepository>()
        // The seat was last adjusted 31 days ago, past the check list's month: the check is due.
        val lastAdjusted = Instant.now().minus(Duration.ofDays(31)).toString()
        AppHost.onMain { settings.updateData { it.setCarSeatAdjustLastCheckTime(lastAdjusted) } }
        assertTrue(AppHost.onMain { settings.isCarSeatAdjustDue() })

        val checklist = AppHost.launch(MonthlyCheckListActivity.createIntent(main), follow = 0).get()
        val texts = AppHost.texts(checklist)
        // The message is the whole text list, so a failure shows what the screen held.
        assertTrue(texts.toString(), checklist.getString(R.string.monthly_check_list_main_text) in texts)
        assertTrue(texts.toString(), checklist.getString(R.string.monthly_check_list_inlay_recommendation) in texts)

        // The tap is retried under AppHost.until until it reports a hit.
        AppHost.until { MainStart.tap(checklist, checklist.getString(R.string.confirm)) }
        AppHost.until { checklist.isFinishing }
        assertFalse(AppHost.onMain { settings.isCarSeatAdjustDue() })
    }

    @Test
    fun withNoAdjustmentRecordedTheFirstCheckIsDue() {
        MainStart.main()
        val settings = AppHost.get<CarSettingsRepository>()
        // No adjustment time has been written here, so the store's empty state counts as due.
        assertTrue(AppHost.onMain { settings.isCarSeatAdjustDue() })
    }
}
