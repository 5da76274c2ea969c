/*
 * Shows the first sign-up screen, where the user types an email and password, and acts as the view
 * for CreateAccountStep1Presenter. Every edit and each resume sends the current email and password
 * text to the presenter's onInputChanged, and the Continue button sends them to onContinueClicked.
 * The presenter answers through the CreateAccountStep1View callbacks, which set field errors,
 * switch the button between idle, loading, enabled and error states, toggle the inputs, show
 * dialogs or open step 2 with the email and password. The presenter is attached in onCreate and
 * detached in onDestroy, and the text watcher is live only between onStart and onStop.
 */
package com.pelrano.selterix.ui.signup.step1

import databinding.ActivityCreateAccountStep1Binding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.signup.step2.CreateAccountStep2Activity
import createaccountstep1.CreateAccountStep1Presenter
import createaccountstep1.CreateAccountStep1View
import resources.AppResources
import app.ui.base.BaseActivity
import dialogs.DialogHelper
import textwatcher.SimpleTextWatcher

class CreateAccountStep1Activity : BaseActivity(), CreateAccountStep1View, Ze.a_2 {

    /**
     * Built on first access, which is in onCreate. NONE skips locking, so the binding must only be
     * read from the main thread.
     */
    private val binding: ActivityCreateAccountStep1Binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCreateAccountStep1Binding.inflate(layoutInflater)
    }

    /**
     * Declared above the delegated properties because their initializers call i4(), which reads
     * this property during construction. If it were placed below them, it would still be null at
     * that point.
     */
    private val activityScope: Lazy<xf.a_2> = ef.a_2.a(this)

    // The scope is taken when the activity is constructed, the dependency on first use.
    private val presenter: CreateAccountStep1Presenter by i4().let { scope ->
        lazy<CreateAccountStep1Presenter>(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.e(CreateAccountStep1Presenter::class, null, null)
        }
    }
    private val dialogs: DialogHelper by i4().let { scope ->
        lazy<DialogHelper>(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.e(DialogHelper::class, null, null)
        }
    }
    private val stringFormatter: AppResources by i4().let { scope ->
        lazy<AppResources>(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.e(AppResources::class, null, null)
        }
    }

    /**
     * One watcher instance serves both fields, so the same object can be added in onStart and
     * removed in onStop. Each edit clears both field errors before the presenter re-checks the
     * input, so a shown message disappears as soon as either field changes.
     */
    private val textWatcher = object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable) {
            binding.emailLayout.error = null
            binding.passwordLayout.error = null
            presenter.onInputChanged(
                binding.emailInput.text.toString(),
                binding.passwordLayout.text
            )
        }
    }

    // Scope from which the injected dependencies are resolved.
    override fun i4(): xf.a_2 = activityScope.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar(binding.appBar.toolbar)

        binding.continueButton.setOnActiveClickListener { submitForm() }
        binding.appBar.toolbar.setNavigationOnClickListener { onBackNavigationClicked() }

        // Attached last, after the layout and click listeners are set, so any view callback the
        // presenter makes on attach finds a ready layout.
        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // The watcher is not registered while the screen is stopped, so this reports whatever text
        // is present on return and the presenter can refresh the button state from it.
        presenter.onInputChanged(binding.emailInput.text.toString(), binding.passwordLayout.text)
    }

    override fun onStart() {
        super.onStart()

        // Added here and removed in onStop, so text changes are only reported while the screen is
        // started. The pairing must stay symmetric, or a second onStart would add the same watcher
        // twice.
        binding.emailInput.addTextChangedListener(textWatcher)
        binding.passwordLayout.addTextWatcher(textWatcher)
    }

    override fun onStop() {
        super.onStop()

        binding.emailInput.removeTextChangedListener(textWatcher)
        binding.passwordLayout.removeTextWatcher(textWatcher)
    }

    override fun showNetworkError() {
        dialogs.showMessageDialog(this, R.string.network_error)
    }

    override fun navigateToStep2(email: String, password: String) {
        startActivity(CreateAccountStep2Activity.createIntent(this, email, password))
    }

    override fun showTrimPasswordError() {
        binding.passwordLayout.error = getString(R.string.create_account_step1_trim_password_error)
        // Scrolls so the field carrying the message is in view, since the field may sit outside
        // the visible part of the scroll view.
        binding.scrollView.scrollToDescendant(binding.passwordLayout)
    }

    override fun showPasswordTooShortError() {
        // MIN_PASSWORD_LENGTH is passed as the format argument, so with its value of 8 the number
        // 8 appears in the message.
        binding.passwordLayout.error = stringFormatter.getString(
            R.string.password_minimal_length_with_parameter_android,
            MIN_PASSWORD_LENGTH
        )
        binding.scrollView.scrollToDescendant(binding.passwordLayout)
    }

    override fun showEmailAlreadyRegisteredError() {
        binding.emailLayout.error = getString(R.string.create_account_step1_email_already_registered)
        binding.scrollView.scrollToDescendant(binding.emailLayout)
    }

    override fun showButtonIdle() {
        binding.continueButton.state = StatefulButton.State.Idle
    }

    override fun close() {
        finish()
    }

    override fun showContinueButton() {
        // Sets the same Enabled state and label as resetContinueButton; the presenter decides
        // which name to call.
        binding.continueButton.state = StatefulButton.State.Enabled(getString(R.string.continue_button))
    }

    override fun disableInputs() {
        binding.emailInput.isEnabled = false
        binding.passwordLayout.isEnabled = false
    }

    override fun showUnknownError() {
        dialogs.showMessageDialog(this, R.string.unknown_error)
    }

    override fun showButtonLoading() {
        binding.continueButton.state = StatefulButton.State.Loading
    }

    override fun enableInputs() {
        binding.emailInput.isEnabled = true
        binding.passwordLayout.isEnabled = true
    }

    override fun resetContinueButton() {
        binding.continueButton.state = StatefulButton.State.Enabled(getString(R.string.continue_button))
    }

    override fun showInvalidEmailError() {
        binding.emailLayout.error = getString(R.string.invalid_email_error)
        binding.scrollView.scrollToDescendant(binding.emailLayout)
    }

    override fun showButtonError() {
        binding.continueButton.state = StatefulButton.State.Error(getString(R.string.continue_button))
    }

    /**
     * Reads both fields at click time rather than from stored state, so the presenter checks
     * exactly what is on screen.
     */
    private fun submitForm() {
        presenter.onContinueClicked(
            binding.emailInput.text.toString(),
            binding.passwordLayout.text
        )
    }

    private fun onBackNavigationClicked() {
        presenter.onBackClicked()
    }

    /**
     * createIntent puts no extras on the intent. MIN_PASSWORD_LENGTH is used in this class only to
     * build the error message.
     */
    companion object Launcher {
        const val MIN_PASSWORD_LENGTH = 8

        fun createIntent(context: Context): Intent {
            return Intent(context, CreateAccountStep1Activity::class.java)
        }
    }
}
