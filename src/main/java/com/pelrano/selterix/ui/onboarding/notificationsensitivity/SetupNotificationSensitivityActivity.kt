package com.pelrano.selterix.ui.onboarding.notificationsensitivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import actionbutton.ButtonState
import app.ui.base.BaseActivity
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import app.ui.binding.SetupNotificationSensitivityBinding
import app.extension.findParcelableExtra
import app.extension.requireParcelableExtra
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import sensitivity.ProductSetupView
import app.sensitivity.SensitivityPresenter
import app.sensitivity.SensitivitySetupParameters

class SetupNotificationSensitivityActivity : BaseActivity(), ProductSetupView, AndroidScopeComponent {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SetupNotificationSensitivityBinding.inflate(layoutInflater) }
    override val scope: Scope by activityScope()

    /**
     * Resolved lazily, so the extras are read on first access, in onCreate.
     * "obd_product_setup_flow" is required, and product parameters may be null.
     */
    private val presenter: SensitivityPresenter by scope.inject {
        parametersOf(
            SensitivitySetupParameters(
                intent.findParcelableExtra("product_setup_parameters", ProductSetupParameters::class.java),
                intent.requireParcelableExtra("obd_product_setup_flow", ObdProductSetupFlow::class.java),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)

        // Attached before the listeners are set, so any click reaches a presenter that already has
        // its view.
        presenter.attachView(this)
        setupListeners()
        // Sets the initial selection: the more-sensitive card is selected and the less-sensitive
        // one is not. showError sets the opposite.
        showLoading()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun setupListeners() {
        binding.toolbar.setup()

        binding.lessSensitiveCard.setCardOnClickListener { presenter.setLessSensitive() }
        binding.moreSensitiveCard.setCardOnClickListener { presenter.setMoreSensitive() }

        binding.progressButton.setOnActiveClickListener {
            // Switched to LOADING before the presenter call, so the button shows progress while
            // setup is applied.
            binding.progressButton.setState(ButtonState.LOADING)
            presenter.applyProductSetup()
        }
    }

    override fun showLoading() {
        binding.lessSensitiveCard.isSelected = false
        binding.moreSensitiveCard.isSelected = true
    }

    override fun showError() {
        binding.lessSensitiveCard.isSelected = true
        binding.moreSensitiveCard.isSelected = false
    }

    override fun showMessage(countryCode: String) {
        binding.supportView.setCountryCode(countryCode)
    }

    override fun navigateToDiscoverDevice(productSetupParameters: ProductSetupParameters) {
        startActivity(DiscoverNewSS2DeviceActivity.getIntent(this, productSetupParameters))
        // finishAffinity clears the onboarding stack. navigateToMain finishes only this activity.
        finishAffinity()
    }

    override fun navigateToMain() {
        startActivity(MainActivity.getIntent(this))
        finish()
    }

    override fun continueToDiscoverDevice(productSetupParameters: ProductSetupParameters) {
        startActivity(DiscoverNewSS2DeviceActivity.getIntent(this, productSetupParameters))
        finishAffinity()
    }

    companion object {
        fun createIntent(
            context: Context,
            obdProductSetupFlow: ObdProductSetupFlow,
            productSetupParams: ProductSetupParameters?,
        ): Intent {
            return Intent(context, SetupNotificationSensitivityActivity::class.java).apply {
                // These keys must match the ones read when the presenter is injected. A null
                // productSetupParams is read back as null.
                putExtra("product_setup_parameters", productSetupParams)
                putExtra("obd_product_setup_flow", obdProductSetupFlow)
            }
        }
    }
}
