/*
 * Checks that MainStart.main lands on HOME and that the bottom bar swaps the fragment in
 * main_container for each section. It then checks that an immediate update with priority 5 makes
 * Play's immediate update flow visible. The second test replaces AppUpdateManagerFactory with a
 * shadow that hands out a FakeAppUpdateManager. That fake is set in MainStart.main's before hook,
 * so it exists before the splash starts.
 */
package com.pelrano.selterix.ui.main

import android.content.Context
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.debug.DebugFragment
import com.pelrano.selterix.ui.home.root.HomeFragment
import com.pelrano.selterix.ui.home.settings.SettingsFragment
import com.pelrano.selterix.ui.manuals.list.ManualsFragment
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** From the start: a logged-in user with a family lands on MainActivity's HOME; the bottom bar opens each tab. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [HelpDeskRatingTest.RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class MainFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun splashRoutesToHomeAndTheBottomBarOpensEachTab() {
        val main = MainStart.main()
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.main_container)
        AppHost.until { shown() is HomeFragment }
        // HOME's texts are printed to the test output only; nothing asserts on them.
        println("HOME: " + AppHost.texts(main))

        // Each switch waits for its fragment before the next tab is selected, so a slow swap
        // cannot be mistaken for the next one.
        MainStart.tab(main, MainPresenter.MainSection.MANUALS)
        AppHost.until { shown() is ManualsFragment }
        MainStart.tab(main, MainPresenter.MainSection.SETTINGS)
        AppHost.until { shown() is SettingsFragment }
        MainStart.tab(main, MainPresenter.MainSection.DEBUG)
        AppHost.until { shown() is DebugFragment }
        // Going back to HOME checks that the bar also returns to the first tab.
        MainStart.tab(main, MainPresenter.MainSection.HOME)
        AppHost.until { shown() is HomeFragment }
    }

    /** Stands in for Play's update service: the factory hands out [fake], Play's own test double. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayUpdates {
        companion object {
            /**
             * The property is lateinit, so create throws if a test reaches it before setting fake.
             */
            lateinit var fake: FakeAppUpdateManager
            @JvmStatic @Implementation fun create(context: Context): AppUpdateManager = fake
        }
    }

    @Test
    @Config(shadows = [PlayUpdates::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun aHighPriorityUpdateOpensTheImmediateUpdateFlow() {
        MainStart.main {
            // The fake offers an update that allows the IMMEDIATE type, with update priority 5.
            PlayUpdates.fake = FakeAppUpdateManager(AppHost.app()).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE); setUpdatePriority(5) }
        }
        // The wait ends once the main screen has started the immediate flow on the fake.
        AppHost.until { PlayUpdates.fake.isImmediateFlowVisible }
    }
}
