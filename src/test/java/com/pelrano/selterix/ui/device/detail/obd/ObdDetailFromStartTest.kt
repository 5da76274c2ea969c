package com.pelrano.selterix.ui.device.detail.obd

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.onboarding.obdinstalation.adapter
import com.pelrano.selterix.ui.onboarding.obdinstalation.dongle
import com.pelrano.selterix.ui.onboarding.obdinstalation.install
import com.pelrano.selterix.ui.onboarding.obdinstalation.stopAll
import config.SetupStep
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The installed adapter's detail from the start: SETTINGS lists the adapter and opens its detail, which
 * shows the connected adapter; disconnecting it for a while and reconnecting brings it back, still installed.
 */
@RunWith(AndroidJUnit4::class)
class ObdDetailFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = stopAll()

    @Test
    fun aTemporaryDisconnectEndsWithReconnect() {
        val mac = "BB:00:00:00:00:04"
        install(adapter(mac))
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppHost.onMain { AppHost.get<AccountRepository>().setOnboardingState(SetupStep.COMPLETE) }
        val main = AppHost.launch(MainActivity.createIntent(app), follow = 0).get() as MainActivity
        MainStart.tab(main, MainPresenter.MainSection.SETTINGS)
        AppHost.until { MainStart.click(main, main.getString(R.string.settings_products_obd_dongle)) }
        AppHost.until { shadowOf(app).peekNextStartedActivity()?.component?.className == ObdDetailActivity::class.java.name }
        val detail = AppHost.launch(shadowOf(app).nextStartedActivity, follow = 0).get()

        // The adapter's car details, as they come in, push the buttons out of the screen: scrolled to, as a finger does.
        fun tap(text: Int): Boolean = MainStart.tap(detail, detail.getString(text)) || false.also { toEnd(detail) }
        AppHost.until { tap(R.string.obd_detail_temporarily_disconnect) }
        AppHost.until { dongle(mac)?.reconnectAt != null }
        AppHost.until { tap(R.string.obd_detail_reconnect) }
        AppHost.until { dongle(mac)?.connectionState?.isActive != false }

        assertEquals(mac, dongle(mac)?.identifier)
    }
}

/** Scrolls the screen's list to its end, as a finger does (the list lays out only the items shown). */
private fun toEnd(activity: Activity) {
    fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    val list = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config } ?: return
    (30 downTo 0).firstOrNull { runCatching { list.config[SemanticsActions.ScrollToIndex].action!!(it) }.isSuccess }
}
