package com.pelrano.selterix.ui.main

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest
import app.feedback4.SceneChangeTracker
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServers

/** From the start: after a scene change HOME opens the feedback prompt; its rating is stored by the help desk as a ticket; a three-star rating leads on to the Play Store review. */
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

    /** Opens HOME's feedback prompt after a scene change and sends [stars] with [comment]. */
    private fun rate(stars: Int, comment: String) {
        // updateFeedback runs in MainStart.main's before hook, so the feedback trigger is set
        // before the splash starts.
        MainStart.main { AppHost.onMain { AppHost.get<SceneChangeTracker>().updateFeedback() } }
        // The prompt is the newest showing dialog that holds the comment field; any dialog shown
        // earlier is skipped.
        fun prompt() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<View>(R.id.view_feedback_rating_comment) != null
        } as AlertDialog?
        AppHost.until { prompt() != null }
        val dialog = prompt()!!
        // The star count selects button index stars - 1: for example, 2 picks button_star_2. Only
        // 1 to 3 work here, and any other value throws an IndexOutOfBoundsException.
        dialog.findViewById<View>(listOf(R.id.button_star_1, R.id.button_star_2, R.id.button_star_3)[stars - 1])!!.performClick()
        dialog.findViewById<EditText>(R.id.view_feedback_rating_comment)!!.setText(comment)
        // The positive button sends the rating together with the comment.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theRatingFromThePromptIsStoredAsAHelpDeskTicket() {
        rate(2, "Works from the prompt")
        fun ticket() = StandInServers.helpDesk.tickets().lastOrNull { "Works from the prompt" in it["description"].toString() }
        AppHost.until { ticket() != null }
        // The subject holds one star emoji per star, so a rating of 2 gives the prefix followed by
        // the emoji twice.
        assertEquals("In-App rating: " + "\u2b50\ufe0f".repeat(2), ticket()!!["subject"])
    }

    /** Play's review service: the factory hands out Play's own test double, which records that the flow was launched. */
    @Implements(ReviewManagerFactory::class)
    class PlayReviews {
        companion object {
            /**
             * This static flag is shared by every FakeReviewManager that create hands out.
             */
            var launched = false
            /**
             * Each create call returns a new FakeReviewManager whose launchReviewFlow delegates to
             * Play's fake and then sets launched.
             */
            @JvmStatic @Implementation fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
                override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> = super.launchReviewFlow(activity, reviewInfo).also { launched = true }
            }
        }
    }

    @Test
    @Config(shadows = [PlayReviews::class], instrumentedPackages = ["com.google.android.play.core.review"])
    fun rateOnThePlayStoreLaunchesTheStoreReview() {
        // The flag is cleared first, so a value left from an earlier run cannot satisfy the wait.
        PlayReviews.launched = false
        rate(3, "Rated three")
        val label = AppHost.app().getString(R.string.view_rate_on_play_store_dialog_rate)
        // The Play Store dialog is recognised by the label on its positive button.
        fun rateDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && (it as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.text == label } as AlertDialog?
        AppHost.until { rateDialog() != null }
        rateDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.until { PlayReviews.launched }
    }
}
