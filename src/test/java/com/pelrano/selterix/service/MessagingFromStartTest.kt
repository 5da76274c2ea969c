package com.pelrano.selterix.service

import android.Manifest
import android.app.NotificationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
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

    private fun message(type: String) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").addData("data", """{"type":"$type"}""").build()

    /** FAMILY_NOTIFIED posts the family's forgotten-kid notification and is broadcast in the app. */
    @Test
    fun familyNotifiedShowsTheFamilyAlertAndIsBroadcast() {
        val app = AppHost.app()
        AppHost.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(message("FAMILY_NOTIFIED"))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNotNull(notifications.getNotification(NotificationId.FORGOTTEN_KID_FAMILY.code))
        val sent = shadowOf(app).broadcastIntents.map { it.action }
        assert("com.pelrano.selterix.family_notified" in sent)
    }

    /** A device change in the family queues one family-data sync; no notification. */
    @Test
    fun namedDeviceMessageQueuesTheFamilySync() {
        val app = AppHost.app()
        AppHost.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(message("NAMED_DEVICE_ADD"))

        var queued: List<WorkInfo> = emptyList()
        AppHost.until {
            queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncFamilyDataWorker").get()
            queued.isNotEmpty()
        }
        assertEquals(1, queued.size)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNull(notifications.getNotification(NotificationId.FORGOTTEN_KID_FAMILY.code))
    }
}
