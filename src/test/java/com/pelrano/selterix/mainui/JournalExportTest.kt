/*
 * Checks that the journal export copies the app's database file into the cache and offers it
 * through a send intent. The stream URI of that intent must be served by the app's journal
 * provider. The test writes a small database file, asks the view model to share it, and waits for
 * the first emitted action. It then inspects the intent and the copied file. The main dispatcher
 * is swapped for an unconfined test dispatcher before each test and restored after.
 */
package com.pelrano.selterix.mainui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.appdistribution.AppDistributionViewModel
import app.appdistribution.DebugDestinationAction
import java.io.File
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class JournalExportTest {

    /**
     * Main is replaced before the view model is built, so the coroutines it launches on Main run
     * at once in the calling thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun shareJournalsCopiesTheDatabaseAndSharesItThroughTheJournalProvider() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The file name must match the database the export copies. Its content is plain text, so
        // the test checks only a byte-for-byte copy, not a readable SQLite file.
        val database = context.getDatabasePath("ss_three_database")
        // mkdirs creates the databases directory, which a fresh sandbox may not have yet.
        database.parentFile!!.mkdirs()
        database.writeText("journal rows")
        val viewModel = AppDistributionViewModel(context)

        viewModel.shareJournals()
        // The 60-second timeout makes a share that never emits fail instead of hang. The cast
        // fails if the first action is another kind of DebugDestinationAction.
        val action = withTimeout(60_000) { viewModel.actions.first() } as DebugDestinationAction.ShareJournal

        assertEquals(Intent.ACTION_SEND, action.intent.action)
        @Suppress("DEPRECATION")
        val uri = action.intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${context.packageName}.journal.provider", uri.authority)
        // The copy must land at cacheDir/journals/journal.sqlite with the same content as the
        // source.
        assertEquals("journal rows", File(context.cacheDir, "journals/journal.sqlite").readText())
    }
}
