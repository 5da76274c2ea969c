/*
 * Opens the soothing handle's tutorial from main's settings tab, through the tutorials list. The
 * test launches the intent the tap starts and checks that its class is EvreRoTutorialActivity. It
 * reads the completion flag from TutorialStateStore on the main thread before and after. Between
 * the two reads it walks the five pages by their titles, tapping the page's button each time, and
 * waits for the activity to finish.
 */
package com.pelrano.selterix.ui.tutorial.evrero

import account.store.TutorialStateStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The soothing handle's tutorial as settings open it: its own five pages through its button; finish stores it as completed and closes it. */
@RunWith(AndroidJUnit4::class)
class EvreRoTutorialFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun pagingToTheEndAndFinishingMarksTheHandleTutorialDone() {
        val main = MainStart.main()
        MainStart.tab(main, MainPresenter.MainSection.SETTINGS)
        AppHost.until { MainStart.click(main, main.getString(R.string.tutorial_settings_title)) }
        AppHost.until { MainStart.tap(main, main.getString(R.string.soothing_handle_tutorial_settings_title)) }
        // Peeking leaves the intent queued for nextStartedActivity on the next line, which
        // launches it with follow = 0.
        AppHost.until { shadowOf(main.application).peekNextStartedActivity() != null }
        val tutorial = AppHost.launch(shadowOf(main.application).nextStartedActivity, follow = 0).get()
        assertEquals(EvreRoTutorialActivity::class.java, tutorial.javaClass)
        val store = AppHost.get<TutorialStateStore>()
        // Checking that the flag starts false is what makes the final assertion show that
        // finishing set it.
        assertFalse(AppHost.onMain { store.isEvreRoTutorialCompleted() })

        val titles = listOf(
            R.string.soothing_handle_tutorial_page_1_title, R.string.soothing_handle_tutorial_page_2_title,
            R.string.soothing_handle_tutorial_page_3_title, R.string.soothing_handle_tutorial_page_4_title,
            R.string.soothing_handle_tutorial_page_5_title,
        ).map(tutorial::getString)
        titles.forEachIndexed { page, title ->
            // The pager has settled on this page once no other page's title shows.
            AppHost.until { AppHost.texts(tutorial).let { shown -> title in shown && titles.none { it != title && it in shown } } }
            // With five titles lastIndex is 4, so pages 0 to 3 tap the continue button and only
            // page 4 taps finish. The assertion needs tap to report that it found that text.
            val button = if (page < titles.lastIndex) R.string.soothing_handle_tutorial_button else R.string.soothing_handle_tutorial_button_finish
            assertTrue(MainStart.tap(tutorial, tutorial.getString(button)))
        }
        // The activity finishes after the tap returns, so finishing is polled rather than asserted
        // at once.
        AppHost.until { tutorial.isFinishing }
        assertTrue(AppHost.onMain { store.isEvreRoTutorialCompleted() })
    }
}
