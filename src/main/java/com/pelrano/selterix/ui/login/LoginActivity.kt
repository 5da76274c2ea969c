/*
 * Login screen that acts as a passive LoginView for LoginPresenter. The presenter is attached in
 * onCreate and detached in onDestroy. Clicks and text edits are forwarded to the presenter, which
 * calls back into the view methods here to switch the inputs, the continue button state, error
 * messages, the password or no-password layout, and navigation. Text watchers are registered in
 * onStart and removed in onStop, so edits reach the presenter only while the activity is started.
 */
package com.pelrano.selterix.ui.login

import databinding.ActivityLoginBinding
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.forgotpassword.ForgotPasswordActivity
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import app.ui.base.BaseActivity
import app.ui.dialog2.ErrorDialog
import loginpresenter.LoginPresenter
import loginpresenter.LoginView
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import text.DefaultTextWatcher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

class LoginActivity : BaseActivity(), LoginView, AndroidScopeComponent {
    /**
     * NONE skips synchronisation, so the binding must only be touched from the main thread. It is
     * first inflated by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    override val scope: Scope by activityScope()
    private val presenter: LoginPresenter by scope.inject()
    private val dialogHelper: ErrorDialog by scope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Attached after setContentView, so any view method the presenter calls from here on finds
        // the inflated views.
        presenter.attachView(this)

        with(binding) {
            headerLayout.toolbar.setNavigationOnClickListener {
                presenter.onBackClicked()
            }
            continueButton.setOnActiveClickListener {
                // The email is sent as a String, while the password field's text is passed as the
                // input returns it.
                presenter.onContinueClicked(inputEmail.text.toString(), inputPassword.text)
            }
            loginForgotPassword.setOnClickListener {
                presenter.onForgotPasswordClicked()
            }
            signUpButton.setOnClickListener {
                presenter.onSignUpClicked()
            }
        }

        // The button starts disabled until the presenter selects another state through one of the
        // show methods.
        binding.continueButton.setState(StatefulButton.State.Disabled(getString(R.string.continue_button)))
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops holding and calling a destroyed
        // activity.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removals in onStop, so each start registers each watcher exactly once.
        binding.inputEmail.addTextChangedListener(emailWatcher)
        binding.inputPassword.addTextWatcher(passwordWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.inputEmail.removeTextChangedListener(emailWatcher)
        binding.inputPassword.removeTextWatcher(passwordWatcher)
    }

    override fun disableInputs() {
        binding.inputEmail.isEnabled = false
        binding.inputPassword.isEnabled = false
    }

    override fun enableInputs() {
        binding.inputEmail.isEnabled = true
        binding.inputPassword.isEnabled = true
    }

    override fun close() {
        finish()
    }

    override fun openSplash() {
        SplashActivity.createIntent(this).also {
            startActivity(it)
        }
    }

    override fun showAccountWithoutPassword() {
        // Both visibilities are set in this method and in showPasswordLogin, so either call fully
        // replaces the other's layout.
        binding.loginForgotPassword.visibility = View.GONE
        binding.loginAccountWithoutPasswordGroup.visibility = View.VISIBLE
    }

    override fun showPasswordLogin() {
        binding.loginForgotPassword.visibility = View.VISIBLE
        binding.loginAccountWithoutPasswordGroup.visibility = View.GONE
    }

    override fun showNetworkError(reason: String) {
        dialogHelper.showMessage(this, getString(R.string.network_error) + "\n" + reason) {}
    }

    override fun openSignUp() {
        startActivity(SignUpJoinFamilyActivity.createIntent(this))
        // Unlike the splash and forgot-password navigation, sign-up finishes this activity, so
        // back does not return to login.
        finish()
    }

    override fun openForgotPassword() {
        // Pre-fills the forgot-password screen with whatever is currently typed in the email
        // field.
        ForgotPasswordActivity.newIntent(this, binding.inputEmail.text.toString()).also { intent ->
            startActivity(intent)
        }
    }

    override fun showContinueButton() {
        binding.continueButton.setState(StatefulButton.State.Active(getString(R.string.continue_button)))
    }

    override fun showActiveButton() {
        binding.continueButton.setState(StatefulButton.State.Active(getString(R.string.continue_button)))
    }

    override fun showLoadingButton() {
        binding.continueButton.setState(StatefulButton.State.Loading)
    }

    override fun showIdle() {
        binding.continueButton.setState(StatefulButton.State.Idle)
    }

    override fun showDisabledButton() {
        binding.continueButton.setState(StatefulButton.State.Disabled(getString(R.string.continue_button)))
    }

    override fun showInvalidCredentials() {
        // Credential and email errors are both shown on the email layout, and the watchers clear
        // them on the next edit.
        binding.inputEmailLayout.error = getString(R.string.invalid_credentials_error_message)
    }

    override fun showInvalidEmail() {
        binding.inputEmailLayout.error = getString(R.string.invalid_email_error)
    }

    /**
     * Property initialisers run at construction, before onStart, so both watchers exist when they
     * are registered.
     */
    private val emailWatcher = object : DefaultTextWatcher {
        override fun afterTextChanged(value: Editable) {
            binding.inputEmailLayout.error = null
            presenter.onEmailChanged(value.toString())
        }
    }

    private val passwordWatcher = object : DefaultTextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Clears the email layout error because that is where invalid-credential messages
            // appear. The password is read from the field rather than from the Editable argument.
            binding.inputEmailLayout.error = null
            presenter.onPasswordChanged(binding.inputPassword.text)
        }
    }

    override fun openForgotPasswordWithEmail(email: String) {
        // The email comes from the presenter rather than the field, and the extra true flag is
        // passed to the forgot-password intent.
        ForgotPasswordActivity.newIntent(this, email, true).also { intent ->
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Plain explicit intent with no extras; callers start it themselves.
         */
        fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
