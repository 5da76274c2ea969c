/*
 * Shows the second sign-up screen, where the email and password handed over from step 1 are joined
 * by a chosen country and a terms checkbox, and acts as the view for CreateAccountStep2Presenter.
 * The presenter is given CreateAccountStep2Params built from the intent extras that createIntent
 * writes. Each text edit, checkbox toggle or country pick calls updateFormState, which sends the
 * trimmed fields, the current country and the checkbox to onFormChanged. Continue sends the same
 * data to onContinueClicked, but only once a country is set. The presenter replies through the
 * view callbacks, which switch the button state, toggle the inputs, show dialogs, or move on to
 * the join-family or splash screen and finish this one.
 */
package com.pelrano.selterix.ui.signup.step2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import databinding.ActivityCreateAccountStep2Binding
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.country.CountryPickerContract
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import createaccountstep2.CreateAccountStep2Params
import createaccountstep2.CreateAccountStep2Presenter
import createaccountstep2.CreateAccountStep2View
import countries.Country
import app.ui.base.BaseActivity
import links.LinkOpener
import extensions.linkify
import extensions.stringExtra
import dialogs.DialogHelper
import textwatcher.SimpleTextWatcher

class CreateAccountStep2Activity : BaseActivity(), CreateAccountStep2View, Ze.a_2 {

    private val binding: ActivityCreateAccountStep2Binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCreateAccountStep2Binding.inflate(layoutInflater)
    }

    /**
     * Must stay above the delegated properties, because their initializers call i4(), which reads
     * this property while the activity is being constructed.
     */
    private val activityScope: Lazy<xf.a_2> = ef.a_2.a(this)

    // The scope is taken when the activity is constructed, the dependency on first use.
    private val presenter: CreateAccountStep2Presenter by i4().let { scope ->
        lazy<CreateAccountStep2Presenter>(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The lambda given to scope.e wraps CreateAccountStep2Params read from the extras
            // under the keys createIntent writes. It runs no earlier than the presenter's first
            // use in onCreate, when intent is already set.
            scope.e(CreateAccountStep2Presenter::class, null) {
                uf.b_2.b(
                    CreateAccountStep2Params(
                        email = intent.stringExtra(KEY_EMAIL),
                        password = intent.stringExtra(KEY_PASSWORD)
                    )
                )
            }
        }
    }
    private val dialogs: DialogHelper by i4().let { scope ->
        lazy<DialogHelper>(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.e(DialogHelper::class, null, null)
        }
    }
    private val linkOpener: LinkOpener by i4().let { scope ->
        lazy<LinkOpener>(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.e(LinkOpener::class, null, null)
        }
    }

    /**
     * Null until the picker returns a result. It is the only source of the country sent to the
     * presenter; countryInput's text is only for display.
     */
    private var selectedCountry: Country? = null

    /**
     * Unlike step 1, this watcher clears no errors and just re-sends the whole form. The country
     * and checkbox are not watched text fields, so their changes reach updateFormState from the
     * picker result and the checkbox listener instead.
     */
    private val textWatcher = object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable) {
            updateFormState()
        }
    }

    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the activity is started. A null result leaves the earlier
     * choice and the form state untouched.
     */
    private val countryLauncher = registerForActivityResult(
        CountryPickerContract()
    ) { result ->
        if (result != null) {
            binding.countryInput.setText(result.name)
            // The Country is rebuilt from the result's code and name, so a later launch passes
            // this code back to the picker.
            selectedCountry = Country(result.code, result.name)
            updateFormState()
        }
    }

    // Scope from which the injected dependencies are resolved.
    override fun i4(): xf.a_2 = activityScope.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar(binding.appBar.toolbar)

        binding.appBar.toolbar.setNavigationOnClickListener { navigateBack() }

        // The presenter is attached before setupListeners and the first updateFormState, so the
        // initial form report already has a view to answer.
        presenter.attach(this)
        setupListeners()
        updateFormState()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onStart() {
        super.onStart()
        // Only the email and password fields are watched, and only between onStart and onStop.
        binding.emailInput.addTextChangedListener(textWatcher)
        binding.passwordInput.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.emailInput.removeTextChangedListener(textWatcher)
        binding.passwordInput.removeTextChangedListener(textWatcher)
    }

    override fun showNetworkError() {
        dialogs.showMessageDialog(this, R.string.network_error)
    }

    override fun navigateToJoinFamily() {
        startActivity(SignUpJoinFamilyActivity.createIntent(this))
        // finish() removes this screen from the back stack, so Back from the next screen does not
        // return to the filled-in form.
        finish()
    }

    override fun navigateToSplash() {
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    override fun showButtonIdle() {
        binding.continueButton.state = StatefulButton.State.Idle
    }

    override fun close() {
        finish()
    }

    override fun showContinueButton() {
        binding.continueButton.state = StatefulButton.State.Enabled(getString(R.string.continue_button))
    }

    override fun disableInputs() {
        binding.emailInput.isEnabled = false
        binding.passwordInput.isEnabled = false
    }

    override fun showUnknownError() {
        dialogs.showMessageDialog(this, R.string.unknown_error)
    }

    override fun showButtonLoading() {
        binding.continueButton.state = StatefulButton.State.Loading
    }

    override fun enableInputs() {
        binding.emailInput.isEnabled = true
        binding.passwordInput.isEnabled = true
    }

    override fun resetContinueButton() {
        binding.continueButton.state = StatefulButton.State.Enabled(getString(R.string.continue_button))
    }

    override fun showButtonError() {
        binding.continueButton.state = StatefulButton.State.Error(getString(R.string.continue_button))
    }

    private fun setupListeners() {
        binding.countryInput.setOnClickListener { launchCountryPicker() }
        binding.countryLayout.setEndIconOnClickListener { launchCountryPicker() }
        // Ticking or unticking the box re-reports the whole form, so the presenter sees each
        // change of the box.
        binding.termsCheckBox.setOnCheckedChangeListener { _, _ -> updateFormState() }

        binding.createAccountStep2TermsCheckText.text = getString(
            R.string.agree_terms_and_conditions_and_privacy_android
        )
        // linkify is given onLinkClicked as its callback for the string of a tapped link, which is
        // then passed with this activity to LinkOpener.open.
        binding.createAccountStep2TermsCheckText.linkify { onLinkClicked(it) }

        binding.continueButton.setOnActiveClickListener { onContinueClicked() }
    }

    private fun onLinkClicked(it: String) {
        linkOpener.open(this, it)
    }

    private fun onContinueClicked() {
        // With no country chosen, the click does nothing, because the let block is skipped. The
        // single terms checkbox supplies both the terms flag and the privacy-policy flag. Both
        // text fields are trimmed the same way as in updateFormState, so the submitted values
        // match those last reported.
        selectedCountry?.let {
            presenter.onContinueClicked(
                email = binding.emailInput.text.toString().trim(),
                password = binding.passwordInput.text.toString().trim(),
                country = it,
                acceptedTermsAndConditions = binding.termsCheckBox.isChecked,
                acceptedPrivacyPolicy = binding.termsCheckBox.isChecked
            )
        }
    }

    private fun updateFormState() {
        // Unlike onContinueClicked, country may be null here, so the presenter hears about a form
        // that has no country yet.
        presenter.onFormChanged(
            email = binding.emailInput.text.toString().trim(),
            password = binding.passwordInput.text.toString().trim(),
            country = selectedCountry,
            termsAndConditions = binding.termsCheckBox.isChecked
        )
    }

    private fun launchCountryPicker() {
        // Passes the chosen country's code, or an empty string before any country has been picked.
        countryLauncher.launch(selectedCountry?.code ?: "")
    }

    private fun navigateBack() {
        presenter.onBackClicked()
    }

    /**
     * KEY_EMAIL and KEY_PASSWORD are the only link between createIntent and the presenter's
     * parameters. Renaming a key on one side without the other breaks the hand-over of the email
     * and password.
     */
    companion object Launcher {
        const val PASSWORD_MIN_LENGTH = 8

        private const val KEY_EMAIL = "email"
        private const val KEY_PASSWORD = "password"

        fun createIntent(context: Context, email: String, password: String): Intent {
            return Intent(context, CreateAccountStep2Activity::class.java).apply {
                putExtra(KEY_EMAIL, email)
                putExtra(KEY_PASSWORD, password)
            }
        }
    }
}
