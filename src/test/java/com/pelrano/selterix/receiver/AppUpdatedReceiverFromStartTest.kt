package com.pelrano.selterix.receiver

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals.BackgroundWorkFromStartTest
import com.pelrano.selterix.tools.migration.DorraRixMigrationWorker
import D8.DorraRixChecker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import usecase.CreateNewFamilyUseCase
import com.pelrano.selterix.AppHost
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** The app's update broadcast queues the account's family product migration while it is not done; its worker does it. */
@RunWith(AndroidJUnit4::class)
class AppUpdatedReceiverFromStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            // Koin refuses to start while another context is running, so a context left by an
            // earlier class is stopped first.
            stopKoin()
            AppHost.servers()
        }
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun packageReplacedQueuesTheFamilyProductMigration() {
        val app = AppHost.app()
        AppHost.logIn()
        // The family is created on the main thread through AppHost.onMain; the migration works on
        // this family's products.
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        // setPackage limits delivery of the broadcast to this app's own receivers.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        // The worker reloads the family's products, then marks the migration done.
        assertEquals(ListenableWorker.Result.success(), BackgroundWorkFromStartTest.run(app, "DorraRixMigrationWorker", DorraRixMigrationWorker::class.java))
        // requiresMigration suspends, so it is called inside runBlocking.
        assertFalse(runBlocking { AppHost.get<DorraRixChecker>().requiresMigration() })
    }
}
