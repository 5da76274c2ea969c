/*
 * Runs an onboarding step that shows a web page and a checkbox-gated continue button. A
 * ConnectionPresenter from the activity scope is attached in onCreate and detached in onDestroy.
 * Checkbox changes and continue clicks go to the presenter, which answers through
 * setConnectEnabled, showActionButton, showError or navigateToComplete.
 */
package com.pelrano.selterix.ui.onboarding.userrequiredadjustment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import actionbutton.ButtonState
import androidx.activity.OnBackPressedCallback
import app.ui.base.BaseActivity
import app.ui.binding.ActivityFirstUserAdjustmentBinding
import com.pelrano.selterix.ui.onboarding.complete.OnboardingCompleteActivity
import connection.ConnectionPresenter
import selterix.connection.ConnectionView
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope

class FirstUserRequiredAdjustmentActivity : BaseActivity(), ConnectionView, AndroidScopeComponent {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFirstUserAdjustmentBinding.inflate(layoutInflater) }

    override val scope by activityScope()
    private val presenter: ConnectionPresenter by scope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)

        // Attached before the listeners are registered, so the presenter is bound before any click
        // or check event can arrive.
        presenter.attachView(this)
        binding.firstUserAdjustmentContinue.setOnActiveClickListener { handleContinueClick() }
        binding.firstUserAdjustmentCheck.setOnCheckedChangeListener { button, isChecked ->
            handleCheckedChange(button, isChecked)
        }

        binding.brandedToolbar.clearToolbar()
        // Back simply finishes this activity and bypasses any default handling.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )

        // Set in onCreate, so pages later loaded by showError run with JavaScript.
        binding.firstUserAdjustmentWeb.settings.javaScriptEnabled = true
    }

    private fun handleContinueClick() {
        presenter.onContinueClicked()
    }

    private fun handleCheckedChange(checkBox: CompoundButton, isChecked: Boolean) {
        presenter.onCheckedChanged(isChecked)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun navigateToComplete() {
        // Starts the completion screen without finishing this one, so Back returns here.
        startActivity(OnboardingCompleteActivity.createIntent(this))
    }

    /**
     * Shows the error by loading the given URL into the WebView.
     */
    override fun showError(url: String) {
        binding.firstUserAdjustmentWeb.loadUrl(url)
    }

    override fun showActionButton() {
        binding.firstUserAdjustmentContinue.visibility = View.VISIBLE
    }

    override fun setConnectEnabled(shouldEnabled: Boolean) {
        // true maps to NORMAL and false to DISABLED, so the button is clickable only after the
        // presenter allows it.
        binding.firstUserAdjustmentContinue.setState(
            if (shouldEnabled) ButtonState.NORMAL else ButtonState.DISABLED)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FirstUserRequiredAdjustmentActivity::class.java)
        }
    }
}
