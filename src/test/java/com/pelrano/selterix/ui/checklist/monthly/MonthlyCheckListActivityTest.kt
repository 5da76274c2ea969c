/*
 * Drives the monthly check list activity under Robolectric with a Koin graph of its own: the data
 * store and main modules, plus a module that builds CarSettingsRepository on a UTC clock and binds
 * the analytics tracker to one that records event names into the test's list. The test checks the
 * rows the screen built and the event tracked on opening. It then presses the stateful button and
 * pumps the main looper until the activity finishes. Last, it reads the repository from that same
 * Koin. After each test Koin is stopped and AppHost.settle runs.
 */
package com.pelrano.selterix.ui.checklist.monthly

import com.pelrano.selterix.AppHost
import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.accountstore.CarSettingsRepository
import app.di2.DataStoreModule
import app.di2.MainModule
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.components.StatefulButton
import java.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties

/** The monthly check the home screen opens: it lists the checks, and confirming records the seat as adjusted. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MonthlyCheckListActivityTest {
    /**
     * RecordingTracker fills this with each tracked event's name, in order; the assertions read
     * it.
     */
    private val tracked = mutableListOf<String>()

    @After
    fun stop() {
        // startKoin sets one global context, and Koin refuses to start a second while one runs, so
        // it is stopped after every test.
        stopKoin()
        AppHost.settle()
    }

    @Test
    fun listsTheChecksAndConfirmingRecordsTheAdjustmentAndCloses() = runBlocking {
        stopKoin() // in case an earlier test left its Koin running
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(
                DataStoreModule.createModule(),
                MainModule.mainModule(),
                module {
                    single { CarSettingsRepository(get(named("accountSelteRixDataStore")), Clock.systemUTC()) }
                    // With the tracker bound to RecordingTracker, every event the screen tracks
                    // lands in the tracked list.
                    single<AnalyticsTracker> { RecordingTracker(tracked) }
                },
            )
        }.koin
        // setup() takes the activity through create, start and resume, so the holders are filled
        // before they are counted.
        val activity = Robolectric.buildActivity(MonthlyCheckListActivity::class.java).setup().get()

        assertEquals(1, activity.findViewById<LinearLayout>(R.id.monthly_check_list_requirements_holder)!!.childCount)
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.monthly_check_list_recommendations_holder)!!.childCount)
        // Exactly one event, and only this one, is tracked by opening the screen.
        assertEquals(listOf("alert seat settings reminder"), tracked)

        activity.findViewById<StatefulButton>(R.id.stateful_button)!!.onActiveClickListener.invoke()
        // The store writes on an IO thread; the activity closes once the write returns.
        repeat(6_000) {
            // Each round sleeps so the IO write can proceed, then idles the main looper so its
            // continuation runs; once finishing, the later rounds do nothing, and after 6,000
            // rounds of 10 ms (about 60 s) the assertion below fails.
            if (!activity.isFinishing) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertTrue(activity.isFinishing)
        // The repository comes from the same Koin, so it is the single instance the activity wrote
        // to.
        assertFalse(koin.get<CarSettingsRepository>().isCarSeatAdjustDue())
    }

    /**
     * Only track does any work; every other member is a no-op.
     */
    private class RecordingTracker(val names: MutableList<String>) : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) {
            names += trackable.eventName
        }
        override fun updateProperties(properties: UserTrackableProperties) = Unit
    }
}
