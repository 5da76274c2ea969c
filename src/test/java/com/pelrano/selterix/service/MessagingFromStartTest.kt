package com.pelrano.selterix.service

import android.Manifest
import android.app.NotificationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.ListenableWorker
import app.data.repository.IxtaRenRepository
import app.sensor.state.SensorSnapshot
import com.pelrano.selterix.data.fcmdatasync.worker.SyncFamilyDataWorker
import com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals.BackgroundWorkFromStartTest
import stubs.server.StandInServers
import app.alert.channel.NotificationId
import com.google.firebase.messaging.RemoteMessage
import com.pelrano.selterix.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push from the start: App's Koin, a logged-in user, a message handed to the manifest's MessagingService. */
@RunWith(AndroidJUnit4::class)
class MessagingFromStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            stopKoin() // one an earlier test class of this sandbox left running
            AppHost.servers()
        }
    }

    @After
    fun stop() = AppHost.stop()

    /**
     * Each message carries one data entry, "data", holding JSON with only a type. For example,
     * message("FAMILY_NOTIFIED") has data {"type":"FAMILY_NOTIFIED"}.
     */
    private fun message(type: String) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").addData("data", """{"type":"$type"}""").build()

    /** FAMILY_NOTIFIED posts the family's forgotten-kid notification and is broadcast in the app. */
    @Test
    fun familyNotifiedShowsTheFamilyAlertAndIsBroadcast() {
        val app = AppHost.app()
        AppHost.logIn()
        // Granted before the message is handled, so the notification check runs with the
        // permission in place.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric builds and creates the service, and the test calls onMessageReceived on it
        // directly.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(message("FAMILY_NOTIFIED"))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNotNull(notifications.getNotification(NotificationId.FORGOTTEN_KID_FAMILY.code))
        // broadcastIntents holds every intent the app has sent; only their actions are compared.
        val sent = shadowOf(app).broadcastIntents.map { it.action }
        assert("com.pelrano.selterix.family_notified" in sent)
    }

    /** A device change in the family queues one family-data sync, which takes a clip removed by another member off the app; no notification. */
    @Test
    fun namedDeviceMessageQueuesTheFamilySync() {
        val app = AppHost.app()
        AppHost.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // seatWithClip returns the family id used for the device reads and the server edit below.
        val family = AppHost.seatWithClip("sync-seat", car = null)
        val devices = AppHost.get<IxtaRenRepository>()
        // cached reads the family's devices through the repository on the main thread. It is
        // called before and after the sync to compare counts.
        fun cached() = AppHost.onMain { devices.fetchFamilyDevices(family, SensorSnapshot.KeyedSource(true)) }
        // Before the message, the family has exactly one device: the clip.
        assertEquals(1, cached().size)
        StandInServers.front.store.devices.values.removeIf { it.familyId == family }
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(message("NAMED_DEVICE_ADD"))

        // Handling the message only queues the work; ENQUEUED shows it has not run yet.
        assertEquals(WorkInfo.State.ENQUEUED, BackgroundWorkFromStartTest.queued(app, "SyncFamilyDataWorker").state)
        // The test runs the queued worker itself and needs a success result.
        assertEquals(ListenableWorker.Result.success(), BackgroundWorkFromStartTest.run(app, "SyncFamilyDataWorker", SyncFamilyDataWorker::class.java))
        // After the sync, the device removed on the server is gone from the app's list.
        assertEquals(0, cached().size)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // This message type posts no forgotten-kid family notification.
        assertNull(notifications.getNotification(NotificationId.FORGOTTEN_KID_FAMILY.code))
    }
}
