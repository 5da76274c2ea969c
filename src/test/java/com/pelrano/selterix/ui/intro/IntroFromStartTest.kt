package com.pelrano.selterix.ui.intro

import account.InjectionTarget
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.signup.EmailRegistrationUseCase
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import java.util.UUID
import login.account.AccountStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers

/**
 * A new user from the start (App, its Koin, the launcher's splash): the intro, the two sign-up
 * steps with the country choice, log-in and the lost-password token, through the intro's screens
 * as the user fills and taps them, against the account stand-in.
 */
@RunWith(AndroidJUnit4::class)
class IntroFromStartTest {

    /**
     * The servers start once, and the stored session is cleared before the first test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            AppHost.servers()
            newInstall()
        }

        /**
         * The account kit keeps its DataStore in a static, one a process; a new App of this JVM
         * would find an earlier test's session in it. Forgotten here, as a new install has none.
         */
        private fun newInstall() =
            AccountStoreProvider::class.java.getDeclaredField("dataStore").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Clears the session after each test as well, so the next test again sees a new install.
     */
    @After
    fun stop() {
        AppHost.stop()
        newInstall()
    }

    private val server = StandInServers.account

    @Test
    fun newUserReachesTheIntroSignsUpInTwoStepsWithACountryAndIsLedToAFamily() {
        val app = AppHost.app()
        // The launcher intent starts the splash, and the test then waits for whatever activity the
        // splash starts.
        AppHost.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, follow = 0)
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        val intro = AppHost.launch(shadowOf(app).nextStartedActivity).get()
        assertEquals(IntroActivity::class.java, intro.javaClass)
        AppHost.until { MainStart.tap(intro, app.getString(R.string.create_account)) }

        // An address without "@" must be rejected with the invalid-email error before the real
        // address is typed.
        AppHost.until { MainStart.type(intro, "not-an-email") }
        MainStart.type(intro, AppHost.PASSWORD, 1)
        AppHost.until { MainStart.tap(intro, app.getString(R.string.continue_button)) }
        AppHost.until { app.getString(R.string.invalid_email_error) in AppHost.texts(intro) }
        val email = newEmail()
        MainStart.type(intro, email)
        AppHost.until { MainStart.tap(intro, app.getString(R.string.continue_button)) }

        // Waits for the profile step, which appears only after the first step was accepted.
        AppHost.until { app.getString(R.string.your_profile) in AppHost.texts(intro) && MainStart.type(intro, "Ada") }
        MainStart.type(intro, "Lovelace", 1)
        AppHost.until { MainStart.tap(intro, app.getString(R.string.country)) }
        // Narrows the country list by typing, then taps the matching row.
        AppHost.until { app.getString(R.string.country_search_for_country) in AppHost.texts(intro) && MainStart.type(intro, "Austria") }
        AppHost.until { MainStart.tap(intro, "Austria") }
        AppHost.until { MainStart.toggle(intro, app.getString(R.string.agree_terms_and_conditions_and_privacy_android)) }
        AppHost.until { MainStart.tap(intro, app.getString(R.string.continue_button)) }

        // Signed up without a family: the intro leads on to joining or creating one.
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SignUpJoinFamilyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The server must have stored the surname and Austria's code, "AT", from the second step.
        assertEquals("Lovelace" to "AT", server.account(email)!!.let { it.familyName to it.countryCode })
    }

    @Test
    fun userAsksForALostPasswordTokenThenLogsInAfterAWrongPassword() {
        val app = AppHost.app()
        val email = newEmail()
        // Registered directly through the use case, so this test starts with an existing account.
        // The second account is never logged into.
        AppHost.onMain { AppHost.get<EmailRegistrationUseCase>().register(email, AppHost.PASSWORD, "Ada", "Test", "DE", false) }
        AppHost.onMain { AppHost.get<EmailRegistrationUseCase>().register(newEmail(), AppHost.PASSWORD, "Bob", "Test", "DE", false) }
        val intro = AppHost.launch(IntroActivity.createIntent(app), follow = 0).get() as IntroActivity
        // The log-in link's text is two strings joined by a space.
        AppHost.until { MainStart.click(intro, app.getString(R.string.already_have_an_account) + " " + app.getString(R.string.login_whitespace)) }

        // An incomplete address must make "forgot password" show the invalid-email error.
        AppHost.until { MainStart.type(intro, "ada@") }
        AppHost.until { MainStart.tap(intro, app.getString(R.string.forgot_password_question)) }
        AppHost.until { app.getString(R.string.invalid_email_error) in AppHost.texts(intro) }
        MainStart.type(intro, email)
        AppHost.until { MainStart.tap(intro, app.getString(R.string.continue_button)) }
        AppHost.until { app.getString(R.string.forgot_password_success_android) in AppHost.texts(intro) }
        // The server keeps a pending "reset-password" token for the account once the request
        // succeeds.
        assertTrue("reset-password" in server.account(email)!!.pendingTokens.values)

        // Back returns from the lost-password screen to the log-in form.
        intro.onBackPressedDispatcher.onBackPressed()
        AppHost.until { MainStart.type(intro, email) }
        MainStart.type(intro, "wrong-password", 1)
        AppHost.until { MainStart.tap(intro, app.getString(R.string.continue_button)) }
        // A wrong password shows the credentials error, and the form stays open for another try.
        AppHost.until { app.getString(R.string.invalid_credentials_error_message) in AppHost.texts(intro) }
        MainStart.type(intro, AppHost.PASSWORD, 1)
        AppHost.until { MainStart.tap(intro, app.getString(R.string.continue_button)) }
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SignUpJoinFamilyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The logged-in account held by the injection target must be the one registered above.
        assertEquals(email, AppHost.onMain { AppHost.get<InjectionTarget>().getAccount() }!!.email)
    }

    private fun newEmail() = "user-${UUID.randomUUID()}@example.com"
}
