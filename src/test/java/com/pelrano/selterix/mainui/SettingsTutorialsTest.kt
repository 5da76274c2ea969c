/*
 * Checks two things about SettingsTutorialsViewModel. Its state turns on home goods when its
 * ResultFactory answers true, and two item clicks emit their navigation events in click order.
 * Main is replaced by an unconfined test dispatcher before each test and restored after it.
 */
package com.pelrano.selterix.mainui

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mapping.ResultFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ui.settings.tutorials.SettingsTutorialNavigationEvent
import ui.settings.tutorials.SettingsTutorialsViewModel

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SettingsTutorialsTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun homeGoodsTutorialsShowWhenRemoteConfigEnablesThemAndButtonsNavigate() = runBlocking {
        // The stub factory always answers true.
        val viewModel = SettingsTutorialsViewModel(object : ResultFactory {
            override suspend fun create() = true
        })

        withTimeout(60_000) {
            // first with a predicate skips any earlier state and waits for one with the flag set.
            // The timeout bounds that wait.
            assertTrue(viewModel.state.first { it.hasHomeGoodsEnabled }.hasHomeGoodsEnabled)
            // Both clicks happen before any action is collected.
            viewModel.onSixthItemClick()
            viewModel.onTitleClick()
            // One first() call per event. The events must have been kept until collected and must
            // come back in click order: Sixth, then Title.
            assertEquals(SettingsTutorialNavigationEvent.Sixth, viewModel.actions.first())
            assertEquals(SettingsTutorialNavigationEvent.Title, viewModel.actions.first())
        }
    }
}
