/*
 * Opens the seat tutorial from the tutorials list on main's settings tab. The test finds the
 * started intent for SeatTutorialActivity and launches it without following further. It then waits
 * for each of the four page titles in turn and clicks the confirm button once per page. It expects
 * the button to carry the finish label and the activity to finish.
 */
package com.pelrano.selterix.ui.tutorial.seat

import android.content.Intent
import android.widget.Button
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** From the start: SETTINGS' tutorials list opens the seat tutorial; next pages through its four pages, finish closes it. */
@RunWith(AndroidJUnit4::class)
class SeatTutorialFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun theSeatTutorialPagesThroughToFinish() {
        val main = MainStart.main()
        MainStart.tab(main, MainPresenter.MainSection.SETTINGS)
        AppHost.until { MainStart.click(main, main.getString(R.string.tutorial_settings_title)) }
        AppHost.until { MainStart.tap(main, main.getString(R.string.sensor_safe_tutorial_settings_title)) }
        // nextStartedActivity removes each intent it returns, so this loop drains started intents
        // until one targets SeatTutorialActivity. Any other intent it passes is dropped, and the
        // last one read stays in started.
        var started: Intent? = null
        AppHost.until {
            started = shadowOf(main.application).nextStartedActivity
            started?.component?.className == SeatTutorialActivity::class.java.name
        }

        val tutorial = AppHost.launch(started!!, follow = 0).get()
        val button = tutorial.findViewById<Button>(R.id.onboarding_tutorial_confirm)!!
        // The same button object is clicked on every page. Each click waits until that page's
        // title is on screen, so the clicks never outrun the pager.
        for (page in listOf(R.string.tutorial_page_1_title, R.string.tutorial_page_2_title, R.string.tutorial_page_3_title, R.string.tutorial_page_4_title)) {
            AppHost.until { tutorial.getString(page) in AppHost.texts(tutorial) }
            button.performClick()
        }
        // After the fourth click the button shows the finish label. Finishing is then polled,
        // since it is not checked as done by the click's return.
        assertTrue(button.text == tutorial.getString(R.string.tutorial_button_finish_title))
        AppHost.until { tutorial.isFinishing }
    }
}
