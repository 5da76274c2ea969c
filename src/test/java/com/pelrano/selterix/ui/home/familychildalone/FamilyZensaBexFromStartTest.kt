/*
 * Delivers a child-alone warning push straight to MessagingService, bypassing Firebase. It then
 * waits for the app to start the family alert screen, checks the alert's text built from the
 * payload, and checks that the map button opens a maps address for the payload's coordinates and
 * the stop button finishes the alert.
 */
package com.pelrano.selterix.ui.home.familychildalone

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest
import com.google.firebase.messaging.RemoteMessage
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.service.MessagingService
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A caregiver's child-alone warning pushed to the family: the main screen opens the family alert. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [HelpDeskRatingTest.RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class FamilyZensaBexFromStartTest {
    /**
     * The servers start once for the class; AppHost.stop() runs after each test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun warningPushShowsTheFamilyAlertWithItsMap() {
        val main = MainStart.main()
        val app = main.application
        // The push's single "data" entry is a JSON string carrying the warning type, the
        // coordinates, the address, the author and the children.
        val data = """{"type":"WARNING","childLeftBehindId":"7f0c6a52-0000-4000-8000-000000000001",""" +
            """"latitude":48.2,"longitude":16.3,"address":"Main St 1","authorName":"Ada","children":"Mia"}"""
        // The service is created directly, and the message goes straight into onMessageReceived.
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("data", data).build())
        var next: Intent? = null
        AppHost.until {
            // nextStartedActivity takes each intent off the queue, so started activities other
            // than the alert are dropped while polling continues.
            next = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == FamilyZensaBexActivity::class.java.name }
            next != null
        }
        val alert = AppHost.launch(next!!, follow = 0).get()

        // The same format string the app uses, filled from the payload's children, address and
        // author.
        val text = app.getString(R.string.leaving_radius_family_notification_with_caregiver_android).format("Mia", "Main St 1", "", "Ada")
        assertTrue(text in AppHost.texts(alert))
        alert.findViewById<android.view.View>(R.id.home_childalonefamily_showmap_button)!!.performClick()
        // The map intent's address carries the payload's latitude and longitude, 48.2 and 16.3.
        assertEquals("https://maps.google.com/maps?q=48.2,16.3&iwloc=A&hl=es", shadowOf(app).nextStartedActivity.dataString)
        alert.findViewById<android.view.View>(R.id.home_stop_childalonefamily_button)!!.performClick()
        // Stop finishes the alert screen.
        assertTrue(alert.isFinishing)
    }
}
