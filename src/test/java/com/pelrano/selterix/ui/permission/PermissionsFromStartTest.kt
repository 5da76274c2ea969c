/*
 * Checks the permissions screens in a Robolectric app. One test checks the list that the settings
 * step opens and that back cancels it. Another checks that the notification prerequisite screen
 * opens the permissions screen and then the splash. The last checks that the onboarding cards
 * request POST_NOTIFICATIONS. Each screen is launched from an intent, and results between
 * activities are passed back by hand through the activity shadow. The servers start once per class
 * and the app stops after each test.
 */
package com.pelrano.selterix.ui.permission

import android.Manifest
import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * From the start: the permissions screen that SETTINGS opens lists the app's permissions; back
 * closes it without a result. The prerequisite notification's screen asks through it.
 */
@RunWith(AndroidJUnit4::class)
class PermissionsFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun theListShowsAndBackClosesIt() {
        // The main activity is only used as the context for building the permissions intent.
        val main = MainStart.main()
        val controller = AppHost.launch(SingleActivityPermissionsActivity.createIntent(main, PermissionSetupStep.DismissStep), follow = 0)
        // The cast gives access to onBackPressedDispatcher, which is used below.
        val screen = controller.get() as androidx.activity.ComponentActivity
        val description = screen.getString(R.string.permissions_description)
        AppHost.until { description in AppHost.texts(screen) }
        // Waiting for more than three texts means the list has rendered beyond its heading and
        // description.
        AppHost.until { AppHost.texts(screen).size > 3 }
        val texts = AppHost.texts(screen)
        // The list of texts is the assertion message, so a failure shows what was on screen.
        assertTrue(texts.toString(), screen.getString(R.string.permissions_title) in texts)

        // Back finishes the screen without setting a result, so the result code stays
        // RESULT_CANCELED.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    /** The prerequisite notification's screen asks through the permissions screen, then goes on to the splash. */
    @Test
    fun theNotificationsScreenAsksThenStartsTheSplash() {
        val app = AppHost.app()
        AppHost.logIn()
        val screen = AppHost.launch(NotificationPermissionsActivity.createIntent(app), follow = 0).get()
        // The notification screen starts the permissions screen as soon as it launches, so the
        // intent is already queued.
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(SingleActivityPermissionsActivity::class.java.name, asked.component!!.className)
        val permissions = AppHost.launch(asked, follow = 0).get() as androidx.activity.ComponentActivity
        permissions.onBackPressedDispatcher.onBackPressed()
        // The cancelled result is fed back with null data, since Robolectric does not deliver it
        // on its own.
        shadowOf(screen).receiveResult(asked, shadowOf(permissions).resultCode, null)
        // Even after a cancelled result, the screen finishes and starts the splash.
        AppHost.until { screen.isFinishing }
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Continue opens the notifications card; its button asks for the permission. */
    @Test
    fun theOpenCardsButtonAsksForItsPermission() {
        val app = AppHost.app()
        AppHost.logIn()
        // A family without SelteRix or soothing devices decides which cards the onboarding step
        // shows.
        val step = PermissionSetupStep.OnboardingStep(familyHasSelteRix = false, familyHasSoothingDevice = false)
        val screen = AppHost.launch(SingleActivityPermissionsActivity.createIntent(app, step), follow = 0).get()
        AppHost.until { MainStart.tap(screen, screen.getString(R.string.permissions_onboarding_action_continue)) }
        AppHost.until { MainStart.tap(screen, screen.getString(R.string.request_notification_permission_enable)) }
        // The permission request comes after both taps, so the wait is given an explicit limit of
        // 30_000.
        AppHost.until(30_000) { shadowOf(screen).lastRequestedPermission != null }
        // The request holds exactly one permission, POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
    }
}
