package com.pelrano.selterix.receiver

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.pelrano.selterix.AppHost
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** The app's update broadcast queues the account's family product migration while it is not done. */
@RunWith(AndroidJUnit4::class)
class AppUpdatedReceiverFromStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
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
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        AppHost.until {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("DorraRixMigrationWorker").get().isNotEmpty()
        }
    }
}
