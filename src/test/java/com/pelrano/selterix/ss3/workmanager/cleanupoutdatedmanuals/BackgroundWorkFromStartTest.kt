package com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import app.alert.channel.NotificationId
import com.pelrano.selterix.ss3.workmanager.insufficientprerequisite.InsufficientPrerequisiteWorker
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.google.common.util.concurrent.Futures
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.service.MessagingService
import com.pelrano.selterix.ss3.workmanager.firebasemessaging.RegisterFcmTokenWorker
import org.robolectric.Robolectric
import stubs.server.StandInServers
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import java.io.File

/**
 * Background work from the start: App schedules the manual clean-up in its WorkManager; the worker
 * is built by App's worker factory (KoinWorkerFactory, WorkerModule) and run as WorkManager runs it.
 */
@RunWith(AndroidJUnit4::class)
class BackgroundWorkFromStartTest {
    @After
    fun stop() = AppHost.stop()

    /** The catalogue's seat now has its manual at v2: the run deletes the seat's cached v1 manual and keeps v2. */
    @Test
    fun appSchedulesTheManualCleanupAndItsWorkerRuns() {
        val app = AppHost.app()
        AppHost.logIn()
        AppHost.addSeat("manual-seat", manual = "v2")
        val manuals = File(app.cacheDir, "manuals/pdf").apply { mkdirs() }
        listOf("manual-seat_v1.pdf", "manual-seat_v2.pdf").forEach { File(manuals, it).writeText("pdf") }

        assertEquals(WorkInfo.State.ENQUEUED, queued(app, "CleanupOutdatedManualFilesWorker").state)
        assertEquals(ListenableWorker.Result.success(), run(app, "CleanupOutdatedManualFilesWorker", CleanupOutdatedManualFilesWorker::class.java))
        assertEquals(listOf("manual-seat_v2.pdf"), manuals.list()!!.toList())
    }

    /** The log-in schedules the weekly token upload; its run sends the token Firebase handed the app to the backend again. */
    @Test
    fun loginSchedulesTheTokenUploadAndItsWorkerSendsTheToken() {
        val app = AppHost.app()
        AppHost.logIn()
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-1")
        val tokens = StandInServers.front.store.pushTokens
        AppHost.until { tokens.values.any { "fcm-token-1" in it } }
        tokens.clear()

        assertEquals(ListenableWorker.Result.success(), run(app, "RegisterFcmTokenWorker", RegisterFcmTokenWorker::class.java))
        assertEquals(listOf(setOf("fcm-token-1")), tokens.values.toList())
    }

    /** With a clip in the family, the app leaving the foreground schedules the prerequisite check; its run alerts the location permission the app lacks. */
    @Test
    fun backgroundSchedulesThePrerequisiteCheckWhichAlertsMissingLocationPermission() {
        val app = AppHost.app()
        AppHost.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppHost.seatWithClip("pre-seat")
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()

        queued(app, "UnsatisfiedPermissionsNotifierWorker")
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // The check run on leaving the foreground alerts first; the worker's run alerts again.
        AppHost.until { shadowOf(notifications).getNotification(NotificationId.LOCATION_PERMISSIONS_OFF.code) != null }
        notifications.cancelAll()
        assertEquals(ListenableWorker.Result.success(), run(app, "UnsatisfiedPermissionsNotifierWorker", InsufficientPrerequisiteWorker::class.java))
        assertNotNull(shadowOf(notifications).getNotification(NotificationId.LOCATION_PERMISSIONS_OFF.code))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            stopKoin() // one an earlier test class of this sandbox left running
            AppHost.servers()
        }

        /** The app's unique work [name], once queued. */
        fun queued(app: Context, name: String): WorkInfo {
            var scheduled: List<WorkInfo> = emptyList()
            AppHost.until {
                scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
                scheduled.isNotEmpty()
            }
            return scheduled.single()
        }

        /** Runs the app's queued work [name] with a worker that App's worker factory builds, as WorkManager runs it. */
        fun run(app: Context, name: String, worker: Class<out ListenableWorker>): ListenableWorker.Result {
            val workManager = WorkManager.getInstance(app) as WorkManagerImpl
            val parameters = WorkerParameters(
                queued(app, name).id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                workManager.configuration.executor, Dispatchers.Default, workManager.workTaskExecutor,
                workManager.configuration.workerFactory,
                ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
                ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) },
            )
            val result = workManager.configuration.workerFactory.createWorkerWithDefaultFallback(app, worker.name, parameters).startWork()
            AppHost.until { result.isDone }
            return result.get()
        }
    }
}
