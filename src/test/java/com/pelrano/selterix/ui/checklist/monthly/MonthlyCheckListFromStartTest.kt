package com.pelrano.selterix.ui.checklist.monthly

import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.accountstore.CarSettingsRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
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
        val checklist = AppHost.launch(MonthlyCheckListActivity.createIntent(main), follow = 0).get()
        val texts = AppHost.texts(checklist)
        assertTrue(texts.toString(), checklist.getString(R.string.monthly_check_list_main_text) in texts)
        assertTrue(texts.toString(), checklist.getString(R.string.monthly_check_list_inlay_recommendation) in texts)

        // The confirm button (a StatefulButton: Compose inside a view) as the user taps it.
        val button = checklist.findViewById<android.view.ViewGroup>(R.id.stateful_button)!!
        AppHost.until { clickFirst(button) }
        AppHost.until { checklist.isFinishing }
        assertFalse(AppHost.onMain { AppHost.get<CarSettingsRepository>().isCarSeatAdjustDue() })
    }

    private fun clickFirst(view: android.view.View): Boolean = when (view) {
        is androidx.compose.ui.platform.ViewRootForTest -> clickFirst(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).any { clickFirst(view.getChildAt(it)) }
        else -> false
    }

    private fun clickFirst(node: androidx.compose.ui.semantics.SemanticsNode): Boolean {
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.let { it(); return true }
        return node.children.any { clickFirst(it) }
    }
}
