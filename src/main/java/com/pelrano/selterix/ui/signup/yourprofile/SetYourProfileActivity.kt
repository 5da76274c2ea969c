/*
 * Collects a given name, family name, country and terms acceptance, and hands every change to the
 * presenter, which answers through the view callbacks that set the continue button state, prefill
 * names, set the country, lock inputs or close the screen. The intent extras are read lazily into
 * ProfileParams and passed as Koin parameters when the activity-scoped presenter is first
 * resolved. The chosen country exists only in this activity's field, set either by the picker
 * result or by the presenter. The presenter is attached in onCreate and detached in onDestroy, and
 * the name watchers are only active between onStart and onStop.
 */
package com.pelrano.selterix.ui.signup.yourprofile

import databinding.SetYourProfileBinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.CompoundButton

import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.country.CountryPickerContract

import profile.ProfileParams
import profile.SetYourProfilePresenter
import profile.SetYourProfileView

import extensions.getParcelableCompat
import extensions.getStringOrDefault
import extensions.hideKeyboard
import extensions.makeLinks

import org.koin.core.parameter.parametersOf

import analytics.Analytics

import navigation.Navigator

import model.Country

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

import app.ui.base.BaseActivity

import watcher.SafeTextWatcher

/**
 * Lets the user enter their given name, family name and country and accept
 * the terms before submitting the profile.
 */
class SetYourProfileActivity : BaseActivity(), SetYourProfileView, AndroidScopeComponent {

    companion object {
        /**
         * The extra keys written here must match the ones readArgs reads back, or the account and
         * token arrive missing.
         */
        fun createIntent(
            context: Context,
            account: Account,
            facebookAuthToken: String
        ): Intent =
            Intent(context, SetYourProfileActivity::class.java).apply {
                putExtra("account", account)
                putExtra("facebook_auth_token", facebookAuthToken)
            }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; every later use reuses the
     * same views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SetYourProfileBinding.inflate(layoutInflater)
    }

    /**
     * Read on first access, which happens inside createParams when the presenter is first
     * injected.
     */
    private val args: ProfileParams by lazy {
        readArgs()
    }

    override val scope: Scope by activityScope()

    /**
     * Passing createParams as a function reference defers building the parameters until the
     * presenter is first used, here at attachView in onCreate, by which time the intent is
     * available.
     */
    private val presenter: SetYourProfilePresenter by scope.inject(null, parameters = ::createParams)

    private val analytics: Analytics by scope.inject()

    private val navigator: Navigator by scope.inject()

    /** Draft country kept in memory until the profile is submitted. */
    private var country: Country? = null

    /**
     * Any edit in either name field resends the whole form to the presenter.
     */
    private val textWatcher = object : SafeTextWatcher {
        override fun afterTextChanged(s: Editable) {
            refreshForm()
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. A null result leaves the current country and the form
     * untouched.
     */
    private val countryPickerLauncher = registerForActivityResult(CountryPickerContract()) { result ->
        if (result != null) {
            binding.setYourProfileCountry.setText(result.name)
            country = Country(result.code, result.name)
            refreshForm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.setYourProfileToolbar.toolbar)

        binding.setYourProfileToolbar.toolbar.setNavigationOnClickListener(::onBackClicked)

        binding.setYourProfileTermsCheck.setOnCheckedChangeListener(::onTermsCheckedChanged)
        binding.setYourProfileTermsCheckText.text = getString(R.string.agree_terms_and_conditions_and_privacy_android)
        binding.setYourProfileTermsCheckText.makeLinks { openTermsLink(it) }
        binding.setYourProfileCountry.setOnClickListener(::onCountryFieldClicked)
        binding.setYourProfileCountryLayout.setEndIconOnClickListener(::onCountryIconClicked)

        binding.setYourProfileContinueButton.setOnActiveClickListener { onContinueClicked() }

        // The view is attached before the first refreshForm so that the presenter's reply to the
        // initial form state reaches this screen.
        presenter.attachView(this)
        refreshForm()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop so each start adds the watcher once; edits made while
        // stopped send no form update.
        binding.setYourProfileGivenName.addTextChangedListener(textWatcher)
        binding.setYourProfileFamilyName.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.setYourProfileGivenName.removeTextChangedListener(textWatcher)
        binding.setYourProfileFamilyName.removeTextChangedListener(textWatcher)
    }

    override fun showProgress() {
        binding.setYourProfileContinueButton.setState(StatefulButton.State.Disabled(getString(R.string.continue_button)))
    }

    override fun showIdle() {
        binding.setYourProfileContinueButton.setState(StatefulButton.State.Enabled(getString(R.string.continue_button)))
    }

    override fun fillProfile(account: Account) {
        binding.setYourProfileGivenName.setText(account.givenName)
        binding.setYourProfileFamilyName.setText(account.familyName)
    }

    override fun onCountrySelected(country: Country) {
        this.country = country
        binding.setYourProfileCountry.setText(country.name)
        refreshForm()
    }

    override fun showSuccess() {
        binding.setYourProfileContinueButton.setState(StatefulButton.State.Loading)
    }

    override fun close() = finish()

    override fun disableInputs() {
        binding.setYourProfileGivenName.isEnabled = false
        binding.setYourProfileFamilyName.isEnabled = false
        binding.setYourProfileCountry.isEnabled = false
    }

    /**
     * Sends raw, untrimmed text on every change, unlike onContinueClicked, which trims both names.
     */
    private fun refreshForm() {
        presenter.onFormChanged(
            givenName = binding.setYourProfileGivenName.text.toString(),
            familyName = binding.setYourProfileFamilyName.text.toString(),
            countryData = country,
            termsAccepted = binding.setYourProfileTermsCheck.isChecked
        )
    }

    private fun onContinueClicked() {
        // Without a chosen country nothing is submitted, yet the keyboard is still hidden. Both
        // terms flags are taken from the same checkbox.
        country?.let { currentCountry ->
            presenter.onContinueClicked(
                givenName = binding.setYourProfileGivenName.text.toString().trim(),
                familyName = binding.setYourProfileFamilyName.text.toString().trim(),
                countryData = currentCountry,
                termsAccepted = binding.setYourProfileTermsCheck.isChecked,
                termsOfServiceAccepted = binding.setYourProfileTermsCheck.isChecked
            )
        }
        hideKeyboard()
    }

    private fun onBackClicked(view: View) = presenter.onBackClicked()

    private fun onTermsCheckedChanged(button: CompoundButton, checked: Boolean) = refreshForm()

    private fun openTermsLink(url: String) = navigator.openUrl(this, url)

    private fun onCountryFieldClicked(view: View) = launchCountryPicker()

    private fun onCountryIconClicked(view: View) = launchCountryPicker()

    private fun launchCountryPicker() {
        // Passes the current country code so the picker can start from it, or an empty string when
        // no country has been chosen.
        countryPickerLauncher.launch(country?.code.orEmpty())
    }

    /**
     * Keys mirror createIntent; a missing token falls back to whatever default getStringOrDefault
     * supplies.
     */
    private fun readArgs(): ProfileParams =
        ProfileParams(
            account = intent.getParcelableCompat("account", Account::class.java),
            facebookAuthToken = intent.getStringOrDefault("facebook_auth_token")
        )

    private fun createParams() = parametersOf(args)
}
