/*
 * A screen for resetting or setting a password, where the activity is the passive view and
 * ForgotPasswordPresenter drives it. The presenter is built from intent extras and attached in
 * onCreate after all listeners are wired, then detached in onDestroy. Edits to the email field
 * reach the presenter through a text watcher that is registered only between onStart and onStop.
 * Clicks on the button submit the email or report success, depending on the button's state. The
 * presenter answers through the view callbacks below, which switch button states, show errors or
 * success, and close the screen.
 */
package com.pelrano.selterix.ui.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.components.StatefulButton
import databinding.ForgotPasswordBinding
import app.ui.dialog2.ErrorDialog
import app.auth.ForgotPasswordParameters
import app.extension.requireStringExtra
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import passwordreset.ForgotPasswordPresenter
import passwordreset.ForgotPasswordView
import text.DefaultTextWatcher

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView, AndroidScopeComponent {

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate. NONE
     * mode skips locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ForgotPasswordBinding.inflate(layoutInflater)
    }

    override val scope by activityScope()

    /**
     * The presenter is created lazily from the activity scope, with parameters taken from the
     * launching intent. A missing set-password flag becomes false, and the email extra is read
     * with "" as its fallback argument.
     */
    private val presenter by scope.inject<ForgotPasswordPresenter> {
        parametersOf(
            ForgotPasswordParameters(
                shouldSetPassword = intent.getBooleanExtra(
                    KEY_SHOW_SET_PASSWORD,
                    false
                ),
                prefillEmail = intent.requireStringExtra(KEY_EMAIL, ""),
            )
        )
    }

    private val dialogs by scope.inject<ErrorDialog>()

    /**
     * Each edit clears any shown invalid-email error before the presenter sees the new text, so a
     * stale error never lingers while the user types.
     */
    private val emailWatcher = object : DefaultTextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            binding.emailInputLayout.error = null
            presenter.onEmailChanged(binding.emailEditText.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // Which listener fires depends on the button's current state. In the active state the
        // current text is submitted, and in the success state set by showSuccess the presenter is
        // told the flow succeeded.
        binding.emailButton.setOnActiveClickListener {
            presenter.submit(binding.emailEditText.text.toString())
        }
        binding.emailButton.setOnSuccessClickListener {
            presenter.setSuccess(true)
        }
        // Toolbar navigation and system back share one rule: tell the presenter whether the
        // success message is showing, and let it decide how to leave.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            presenter.setSuccess(binding.forgotPasswordSuccess.isVisible)
        }
        // The presenter is attached only after the content view and listeners exist, so any view
        // call it makes during attach finds the binding ready.
        presenter.attach(this)

        // Because this callback is always enabled, back presses never finish the activity
        // directly. They always go through the presenter.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.setSuccess(binding.forgotPasswordSuccess.isVisible)
                }

            })
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The watcher is added here and removed in onStop, so edits made while the screen is
        // stopped are not forwarded. A setEmail made during attach in onCreate also happens before
        // registration, so it does not echo back through onEmailChanged.
        binding.emailEditText.addTextChangedListener(emailWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.emailEditText.removeTextChangedListener(emailWatcher)
    }

    override fun showInvalidEmail() {
        binding.emailInputLayout.error = getString(R.string.invalid_email_error)
    }

    override fun showSuccess() {
        binding.emailButton.setState(StatefulButton.State.Success)
        binding.forgotPasswordSuccess.visibility = View.VISIBLE
    }

    override fun enableEmailInput() {
        binding.emailEditText.isEnabled = true
    }

    override fun disableEmailInput() {
        binding.emailEditText.isEnabled = false
    }

    override fun showLoadingButton() {
        binding.emailButton.setState(
            StatefulButton.State.LoadingText(getString(R.string.continue_button))
        )
    }

    override fun showContinueButton() {
        binding.emailButton.setState(
            StatefulButton.State.Active(getString(R.string.continue_button))
        )
    }

    override fun showError(reason: String) {
        dialogs.showMessage(context = this, content = reason) {}
    }

    override fun setEmail(email: String) {
        binding.emailEditText.setText(email)
    }

    override fun close() {
        finish()
    }

    override fun finishWithResult() {
        // RESULT_OK lets the caller tell this exit apart from close, which finishes without
        // setting a result.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * These texts replace the forgot-password wording when the set-password flag was passed in.
     */
    override fun showSetPasswordTexts() {
        binding.titleTextView.setText(R.string.set_password)
        binding.subtitleTextView.setText(R.string.set_password_subtitle)
        binding.forgotPasswordSuccess.setText(R.string.set_password_success_android)
    }

    override fun showContinue() {
        binding.emailButton.setState(StatefulButton.State.Active(text = getString(R.string.continue_button)))
    }

    override fun showIdle() {
        binding.emailButton.setState(StatefulButton.State.Idle)
    }

    companion object {

        private const val KEY_EMAIL = "email"
        private const val KEY_SHOW_SET_PASSWORD = "show_set_password_texts"

        /**
         * Callers pass showSetPasswordTexts only for the set-password variant; it defaults to
         * false.
         */
        fun newIntent(
            context: Context,
            email: String,
            showSetPasswordTexts: Boolean = false,
        ): Intent {
            return Intent(context, ForgotPasswordActivity::class.java).apply {
                putExtra(KEY_EMAIL, email)
                putExtra(KEY_SHOW_SET_PASSWORD, showSetPasswordTexts)
            }
        }

    }

}
