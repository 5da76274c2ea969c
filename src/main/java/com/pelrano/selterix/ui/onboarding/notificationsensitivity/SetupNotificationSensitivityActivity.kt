/*
 * Runs the onboarding step where the user picks between a less and a more sensitive notification
 * card before product setup continues. The presenter is built lazily from two intent extras and is
 * attached in onCreate. Clicks on the cards and the progress button go to the presenter, which
 * answers through the ProductSetupView callbacks. Those callbacks change which card is selected,
 * set a country code on the support view, or leave the screen for device discovery or the main
 * screen.
 */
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
import app.sensitivity.ProductSetupView
import app.sensitivity.SensitivitySetupPresenter
import app.sensitivity.SetupNotificationSensitivityParameters

class SetupNotificationSensitivityActivity : BaseActivity(), ProductSetupView, AndroidScopeComponent {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SetupNotificationSensitivityBinding.inflate(layoutInflater) }
    override val scope: Scope by activityScope()

    /**
     * These are the keys DescribeCarTypeActivity supplies through createIntent. The product
     * parameters are optional and the flow is required.
     */
    private val presenter: SensitivitySetupPresenter by scope.inject {
        parametersOf(
            SetupNotificationSensitivityParameters(
                intent.findParcelableExtra("product_setup_parameters", ProductSetupParameters::class.java),
                intent.requireParcelableExtra("obd_product_setup_flow", ObdProductSetupFlow::class.java),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)

        presenter.attachView(this)
        setupListeners()
        // Calling showLoading at start makes the more-sensitive card the initial selection.
        showLoading()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun setupListeners() {
        setupToolbar(binding.brandedToolbar.toolbar)

        // The card listeners only call the presenter. The visible selection changes later, when
        // the presenter calls showLoading or showError.
        binding.setupNotificationSensitivityLessSensitive.setCardOnClickListener { presenter.setLessSensitive() }
        binding.setupNotificationSensitivityMoreSensitive.setCardOnClickListener { presenter.setMoreSensitive() }

        binding.setupNotificationSensitivityProgressButton.setOnActiveClickListener {
            // The button is set to LOADING before the setup request so the wait shows at once.
            // Nothing in this class sets it back.
            binding.setupNotificationSensitivityProgressButton.setState(ButtonState.LOADING)
            presenter.applyProductSetup()
        }
    }

    override fun showLoading() {
        // This marks the more-sensitive card selected and clears the other one.
        binding.setupNotificationSensitivityLessSensitive.isSelected = false
        binding.setupNotificationSensitivityMoreSensitive.isSelected = true
    }

    override fun showError() {
        // This is the reverse of showLoading: the less-sensitive card becomes the selected one.
        binding.setupNotificationSensitivityLessSensitive.isSelected = true
        binding.setupNotificationSensitivityMoreSensitive.isSelected = false
    }

    override fun showMessage(countryCode: String) {
        binding.setupNotificationSensitivitySupportView.setCountryCode(countryCode)
    }

    override fun updateParameters(parameters: ProductSetupParameters) {
        // This takes the same path as navigateToSetup and clears the earlier onboarding activities
        // with finishAffinity.
        startActivity(DiscoverNewSS2DeviceActivity.createIntent(this, parameters))
        finishAffinity()
    }

    override fun close() {
        // This finishes only this activity, so activities below it in the task remain.
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    override fun navigateToSetup(parameters: ProductSetupParameters) {
        startActivity(DiscoverNewSS2DeviceActivity.createIntent(this, parameters))
        finishAffinity()
    }

    companion object {
        fun createIntent(
            context: Context,
            obdProductSetupFlow: ObdProductSetupFlow,
            productSetupParams: ProductSetupParameters?,
        ): Intent {
            // A null productSetupParams is still written as an extra, which is why the presenter's
            // parameters read it with findParcelableExtra.
            return Intent(context, SetupNotificationSensitivityActivity::class.java).apply {
                putExtra("product_setup_parameters", productSetupParams)
                putExtra("obd_product_setup_flow", obdProductSetupFlow)
            }
        }
    }
}
