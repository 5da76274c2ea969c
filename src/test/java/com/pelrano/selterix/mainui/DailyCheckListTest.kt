/*
 * Tests DailyCheckListViewModel over a real CarSettingsRepository kept in a DataStore file in a
 * temporary folder. Dispatchers.Main is swapped for an unconfined test dispatcher, and the store
 * runs in its own IO scope, which is cancelled after each test. One test sets never-show-again,
 * then confirms, and checks that the dialog is dismissed, car seat adjust is enabled and the daily
 * check is gone. The other moves a hand-made clock across local midnight to show that a
 * confirmation holds only until the next local day.
 */
package com.pelrano.selterix.mainui

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.AccountSyncer
import app.accountstore.AccountSerializer
import app.accountstore.CarSettingsRepository
import dailycheck.DailyCheckListAction
import dailycheck.DailyCheckListViewModel
import java.io.File
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DailyCheckListTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This is the DataStore's own scope: SupervisorJob keeps one failed child from cancelling it,
     * and tearDown cancels it so no store outlives its test's folder.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Main-dispatched coroutines then run without an Android main looper; resetMain in tearDown
     * undoes the swap.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        storeScope.cancel()
        Dispatchers.resetMain()
    }

    @Test
    fun confirmingWithNeverShowAgainStopsTheDailyReminderAndClosesTheDialog() = runBlocking {
        val store = CarSettingsRepository(
            DataStoreFactory.create(AccountSerializer, scope = storeScope) { File(folder.root, "account.pb") },
            Clock.systemUTC(),
        )
        // A new store with no saved file starts with the daily check available.
        assertTrue(store.isDailyCheckAvailable())
        val viewModel = DailyCheckListViewModel(AccountSyncer(store))

        // The toggle comes before confirm, so the confirmation is made with never-show-again set.
        viewModel.toggleNeverShowAgain()
        viewModel.confirm()

        // The one-minute limit makes a missing Dismiss fail the test instead of hanging
        // runBlocking.
        withTimeout(60_000) {
            assertEquals(DailyCheckListAction.Dismiss, viewModel.actions.first())
        }
        assertTrue(store.isCarSeatAdjustEnabled())
        assertFalse(store.isDailyCheckAvailable())
    }

    @Test
    fun aCheckConfirmedInTheEveningHoldsUntilTheNextLocalDay() = runBlocking {
        // In May, Los Angeles is at UTC−7, so 06:00 UTC minus 7 hours falls late on the previous
        // local day.
        var now = Instant.parse("2024-05-02T06:00:00Z") // 23:00 on 1 May in Los Angeles
        // instant() reads the mutable now, so the test moves time without rebuilding the store;
        // withZone returns itself, keeping the Los Angeles zone.
        val clock = object : Clock() {
            override fun getZone(): ZoneId = ZoneId.of("America/Los_Angeles")
            override fun withZone(zone: ZoneId?): Clock = this
            override fun instant(): Instant = now
        }
        val store = CarSettingsRepository(
            DataStoreFactory.create(AccountSerializer, scope = storeScope) { File(folder.root, "account.pb") },
            clock,
        )
        val viewModel = DailyCheckListViewModel(AccountSyncer(store))

        viewModel.confirm()

        withTimeout(60_000) { viewModel.actions.first() }
        assertFalse(store.isDailyCheckAvailable())
        // Both instants fall on 2 May in UTC, so the check coming back shows the day boundary is
        // taken in the clock's zone, not in UTC.
        now = Instant.parse("2024-05-02T15:00:00Z") // 08:00 on 2 May in Los Angeles
        assertTrue(store.isDailyCheckAvailable())
    }
}
