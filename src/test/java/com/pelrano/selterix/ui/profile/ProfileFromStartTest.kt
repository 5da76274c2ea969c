/*
 * Drives a logged-in user's profile screens in a Robolectric app with the app's own Koin graph.
 * The screens are driven by taps, typing and scrolling through MainStart, and results are checked
 * on the account and front servers and in the local account. One test edits the name and country,
 * requests an e-mail change, and changes the password after a failed first attempt. The other logs
 * out, then deletes a second account. Repeated tap-or-scroll polls find controls below the first
 * screenful, and alert buttons are searched in every window. The servers start once per class and
 * the app stops after each test.
 */
package com.pelrano.selterix.ui.profile

import account.InjectionTarget
import account.dependant.CredentialLogin
import android.view.WindowManagerGlobal
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.family.api.FamilyApi
import app.push.PushTokenRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.intro.IntroActivity
import com.pelrano.selterix.ui.main.MainStart
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers

/**
 * A signed-in user's profile from the start (App, its Koin): the profile screen, name and country,
 * e-mail and password changes with the success screen, log-out and account deletion, through the
 * profile's screens as the user fills and taps them, against the stand-ins.
 */
@RunWith(AndroidJUnit4::class)
class ProfileFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    /**
     * The account server, whose stored accounts the assertions read by e-mail.
     */
    private val server = StandInServers.account

    @Test
    fun signedInUserEditsNameAndCountryThenChangesEmailAndPassword() {
        val app = AppHost.app()
        // logIn returns the signed-in account's e-mail, which is used to look up its server
        // record.
        val email = AppHost.logIn()
        // The family id is fetched on the main thread before the profile opens, and the result is
        // not used.
        AppHost.onMain { AppHost.get<FamilyApi>().getFamilyIdOrNull("Lovelace") }
        val profile = AppHost.launch(ProfileActivity.createIntent(app)).get()
        AppHost.until { MainStart.tap(profile, app.getString(R.string.family_center_profile_edit_profile)) }

        // The edit form has loaded once the account's given name shows.
        AppHost.until { "Ada" in AppHost.texts(profile) }
        MainStart.type(profile, "Grace")
        // If the tap fails, the screen scrolls and the condition returns false, so each retry
        // searches a newly scrolled view.
        AppHost.until { MainStart.tap(profile, app.getString(R.string.country)) || false.also { MainStart.scroll(profile) } }
        AppHost.until { app.getString(R.string.country_search_for_country) in AppHost.texts(profile) && MainStart.type(profile, "Austria") }
        AppHost.until { MainStart.tap(profile, "Austria") }
        // && binds tighter than ||, so the screen scrolls only when the typed name is not shown or
        // Save is not found.
        AppHost.until { "Grace" in AppHost.texts(profile) && MainStart.tap(profile, app.getString(R.string.save)) || false.also { MainStart.scroll(profile) } }
        AppHost.until { server.account(email)!!.givenName == "Grace" }
        // Choosing the country stores its two-letter code on the account.
        assertEquals("AT", server.account(email)!!.countryCode)

        AppHost.until { MainStart.tap(profile, app.getString(R.string.change_email_title)) }
        // The form starts from the account's address.
        AppHost.until { app.getString(R.string.continue_button) in AppHost.texts(profile) && email in AppHost.texts(profile) }
        // A random UUID makes the new address unique on every run.
        val newEmail = "new-${UUID.randomUUID()}@example.com"
        MainStart.type(profile, newEmail)
        // The second call passes index 1 and fills the confirmation field.
        MainStart.type(profile, newEmail, 1)
        AppHost.until { MainStart.tap(profile, app.getString(R.string.continue_button)) }
        AppHost.until { MainStart.tap(profile, app.getString(R.string.change_email_return_to_profile)) }
        // The address is not changed yet: the server only holds a pending token tagged with the
        // new address.
        assertTrue("change-email:$newEmail" in server.account(email)!!.pendingTokens.values)

        AppHost.until { MainStart.tap(profile, app.getString(R.string.change_password)) }
        // A wrong current password is entered first, so the error dialog appears.
        AppHost.until { MainStart.type(profile, "not-the-password") }
        MainStart.type(profile, "new-secret-1", 1)
        MainStart.type(profile, "new-secret-1", 2)
        AppHost.until { MainStart.tap(profile, app.getString(R.string.continue_button)) }
        // The error alert lives in its own window, so every window's views are searched for OK.
        AppHost.until { WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, app.getString(R.string.ok)) } }
        // After dismissing the alert, the correct current password is typed and Continue is tapped
        // again.
        MainStart.type(profile, AppHost.PASSWORD)
        AppHost.until { MainStart.tap(profile, app.getString(R.string.continue_button)) }
        AppHost.until { app.getString(R.string.change_password_success) in AppHost.texts(profile) }
        // Logging in with the new password returns the same e-mail, which shows the change reached
        // the server.
        assertEquals(email, AppHost.onMain { AppHost.get<CredentialLogin>().loginWithCredentials(email, "new-secret-1") }.email)
    }

    @Test
    fun logOutUnregistersTheDeviceAndClearsTheSessionThenAnotherAccountIsDeleted() {
        val app = AppHost.app()
        val email = AppHost.logIn()
        // The push token is stored locally and synced, so the server lists it under the account's
        // sub.
        AppHost.onMain { AppHost.get<PushTokenRepository>().storeTokenAndSync("fcm-token-1") }
        val sub = server.account(email)!!.sub
        assertTrue("fcm-token-1" in StandInServers.front.store.pushTokens[sub].orEmpty())

        val profile = AppHost.launch(ProfileActivity.createIntent(app), follow = 0).get()
        // Log-out and deletion lie below the first screenful.
        AppHost.until { MainStart.tap(profile, app.getString(R.string.settings_log_out)) || false.also { MainStart.scroll(profile) } }
        // peekNextStartedActivity only checks that a screen was started, and the next line takes
        // its intent.
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(IntroActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Logging out removes the device's token from the server and clears the locally held
        // account.
        assertFalse("fcm-token-1" in StandInServers.front.store.pushTokens[sub].orEmpty())
        assertNull(AppHost.onMain { AppHost.get<InjectionTarget>().getAccount() })

        // A second login provides a fresh account to delete, separate from the logged-out one.
        val other = AppHost.logIn()
        val again = AppHost.launch(ProfileActivity.createIntent(app), follow = 0).get()
        AppHost.until { MainStart.tap(again, app.getString(R.string.settings_delete_account_button_title)) || false.also { MainStart.scroll(again) } }
        val delete = app.getString(R.string.settings_delete_account_alert_delete_action_title)
        // The confirm button is in an alert window, so all window views are searched for it.
        AppHost.until { WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, delete) } }
        // Deletion is confirmed once the server no longer finds the account, and the local account
        // is cleared too.
        AppHost.until { server.account(other) == null }
        assertNull(AppHost.onMain { AppHost.get<InjectionTarget>().getAccount() })
    }
}
