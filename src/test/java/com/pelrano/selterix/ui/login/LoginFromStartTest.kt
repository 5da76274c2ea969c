package com.pelrano.selterix.ui.login

import account.InjectionTarget
import android.app.Activity
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.signup.EmailRegistrationUseCase
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.common.form.PasswordInputField
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.forgotpassword.ForgotPasswordActivity
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers

/** The older log-in and lost-password activities from the start, against the account stand-in. */
@RunWith(AndroidJUnit4::class)
class LoginFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun invalidEmailAndWrongPasswordAreShownThenTheRightOneLeadsToJoiningAFamily() {
        val app = AppHost.app()
        val email = register()
        val login = AppHost.launch(LoginActivity.createIntent(app), follow = 0).get()
        login.find<TextInputEditText>(R.id.input_email).setText("ada@")
        login.find<PasswordInputField>(R.id.input_password).text = "wrong-password"
        // The address "ada@" is refused without any wait, so the email error is already set when
        // the assert runs.
        submit(login, R.id.continue_button)
        assertEquals(login.getString(R.string.invalid_email_error), error(login, R.id.input_email_layout))

        login.find<TextInputEditText>(R.id.input_email).setText(email)
        submit(login, R.id.continue_button)
        // A wrong password needs an answer from the server, so the test waits for the error first;
        // the credentials error lands on the email layout, not on the password one.
        AppHost.until { error(login, R.id.input_email_layout) != null }
        assertEquals(login.getString(R.string.invalid_credentials_error_message), error(login, R.id.input_email_layout))

        login.find<PasswordInputField>(R.id.input_password).text = AppHost.PASSWORD
        submit(login, R.id.continue_button)
        // The test waits until some activity has been started and then asserts that it is the
        // join-family screen.
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SignUpJoinFamilyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The stored account is read on the main thread, and it must carry the email just logged
        // in.
        assertEquals(email, AppHost.onMain { AppHost.get<InjectionTarget>().getAccount() }!!.email)
    }

    @Test
    fun lostPasswordAsksForATokenForTheTypedEmailAfterAnEmptyOne() {
        val app = AppHost.app()
        val email = register()
        val login = AppHost.launch(LoginActivity.createIntent(app), follow = 0).get()
        login.find<TextInputEditText>(R.id.input_email).setText(email)
        // The click only records the started intent on the application shadow, so the test
        // launches ForgotPasswordActivity itself from that intent.
        login.find<View>(R.id.login_forgot_password).performClick()
        val forgot = AppHost.launch(shadowOf(app).nextStartedActivity, follow = 0).get()
        assertEquals(ForgotPasswordActivity::class.java, forgot.javaClass)
        val field = forgot.find<TextInputEditText>(R.id.email_edit_text)
        assertEquals(email, field.text.toString())

        // An empty email is refused at once with the same error as a malformed one.
        field.setText("")
        submit(forgot, R.id.email_button)
        assertEquals(forgot.getString(R.string.invalid_email_error), error(forgot, R.id.email_input_layout))
        field.setText(email)
        submit(forgot, R.id.email_button)
        AppHost.until { forgot.find<View>(R.id.forgot_password_success).visibility == View.VISIBLE }
        assertTrue("reset-password" in StandInServers.account.account(email)!!.pendingTokens.values)
    }

    private fun register() = "user-${UUID.randomUUID()}@example.com".also {
        AppHost.onMain { AppHost.get<EmailRegistrationUseCase>().register(it, AppHost.PASSWORD, "Ada", "Test", "DE", false) }
    }

    /**
     * The non-null assertion fails the test at once when the id is not in the layout.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    /**
     * This invokes the StatefulButton's active-click listener directly instead of sending a view
     * click.
     */
    private fun submit(activity: Activity, button: Int) = activity.find<StatefulButton>(button).onActiveClickListener()

    /**
     * The result is null while the layout shows no error.
     */
    private fun error(activity: Activity, layout: Int) = activity.find<TextInputLayout>(layout).error?.toString()
}
