package com.pelrano.selterix.ui.main

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest
import app.feedback4.SceneChangeTracker
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServers

/** From the start: after a scene change HOME opens the feedback prompt; its rating is stored by the help desk as a ticket. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [HelpDeskRatingTest.RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class FeedbackFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun theRatingFromThePromptIsStoredAsAHelpDeskTicket() {
        MainStart.main { AppHost.onMain { AppHost.get<SceneChangeTracker>().updateFeedback() } }
        fun prompt() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<View>(R.id.view_feedback_rating_comment) != null
        } as AlertDialog?
        AppHost.until { prompt() != null }
        val dialog = prompt()!!
        dialog.findViewById<View>(R.id.button_star_2)!!.performClick()
        dialog.findViewById<EditText>(R.id.view_feedback_rating_comment)!!.setText("Works from the prompt")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        fun ticket() = StandInServers.helpDesk.tickets().lastOrNull { "Works from the prompt" in it["description"].toString() }
        AppHost.until { ticket() != null }
        assertEquals("In-App rating: " + "\u2b50\ufe0f".repeat(2), ticket()!!["subject"])
    }
}
