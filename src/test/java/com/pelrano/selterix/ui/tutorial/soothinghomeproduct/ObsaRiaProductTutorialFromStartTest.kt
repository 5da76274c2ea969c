package com.pelrano.selterix.ui.tutorial.soothinghomeproduct

import account.store.TutorialStateStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.soothing.mode.ProductClass
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The swing's tutorial, as settings open it: its button pages through to the end, and finishing marks the swing tutorial done, and only that one. */
@RunWith(AndroidJUnit4::class)
class ObsaRiaProductTutorialFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun finishingTheSwingTutorialMarksItDone() {
        val app = AppHost.app()
        AppHost.logIn()
        val store = AppHost.get<TutorialStateStore>()
        assertFalse(AppHost.onMain { store.isSwingTutorialCompleted() })
        val screen = AppHost.launch(ObsaRiaProductTutorialActivity.createIntent(app, ProductClass.SWING)).get()

        // The button moves on a page at a time; only the last page's button finishes.
        val next = app.getString(R.string.swing_tutorial_button)
        val finish = app.getString(R.string.swing_tutorial_button_finish)
        AppHost.until { MainStart.tap(screen, finish).also { if (!it) MainStart.tap(screen, next) } }
        AppHost.until { screen.isFinishing }
        assertTrue(AppHost.onMain { store.isSwingTutorialCompleted() })
        assertFalse(AppHost.onMain { store.isRockerTutorialCompleted() })
    }
}
