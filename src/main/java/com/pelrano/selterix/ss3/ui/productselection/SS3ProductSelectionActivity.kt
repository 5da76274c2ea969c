/*
 * A product choice screen with two cards, one for the SS2/OBD product and one for SS3. Clicks,
 * back presses and toolbar up are all forwarded to the presenter, which decides what happens next.
 * The presenter then calls back into the view's navigate methods or closeScreen. The presenter
 * comes from the Koin activity scope and is built from the setup parameters in the launching
 * intent plus the activity lifecycle. It is attached as the view's presenter in onCreate.
 */
package com.pelrano.selterix.ss3.ui.productselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ui.base.BaseActivity
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ss3.ui.discoverdevice.DiscoverNewDeviceActivity
import com.pelrano.selterix.ui.common.selectable.SelectableCard
import com.pelrano.selterix.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.selterix.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import app.ui.binding.ProductSelectionBinding
import app.extension.requireParcelableExtra
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.setup.SelteRixSetupPresenter
import app.setup.SelteRixSetupView

class SS3ProductSelectionActivity : BaseActivity(), SelteRixSetupView, AndroidScopeComponent {
    companion object {
        /**
         * The extra key must match the one read when the presenter is injected, or
         * requireParcelableExtra will not find the parameters.
         */
        fun newIntent(
            context: Context,
            productSetupParameters: ProductSetupParameters,
        ): Intent =
            Intent(context, SS3ProductSelectionActivity::class.java)
                .putExtra("product_setup_parameters", productSetupParameters)
    }

    /**
     * The binding is inflated once, on first access in onCreate, and is not synchronized.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProductSelectionBinding.inflate(layoutInflater)
    }

    override val scope: Scope by activityScope()

    /**
     * The presenter is resolved lazily, so the intent extra is first read at attachView in
     * onCreate; an intent from newIntent always carries it.
     */
    private val viewModel: SelteRixSetupPresenter by scope.inject {
        parametersOf(
            intent.requireParcelableExtra(
                "product_setup_parameters",
                ProductSetupParameters::class.java,
            ),
            lifecycle,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.brandedToolbar.toolbar)
        // The view is attached before the listeners are registered, so presenter callbacks
        // triggered by clicks have a view to act on.
        viewModel.attachView(this)

        binding.productCardProductSs2Obd.setCardOnClickListener { onFirstCardClicked(it) }
        binding.productCardProductSs3.setCardOnClickListener { onSecondCardClicked(it) }
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { onNavigateUpClicked(it) }
        // This callback is always enabled, so it intercepts every back press and the activity does
        // not finish by default. The presenter decides, and the screen only closes through
        // closeScreen.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onDeviceSelectClicked()
                }
            },
        )
    }

    override fun showTitle(countryCode: String) {
        // Only the support contact view is updated here; the country code is passed on for it to
        // use.
        binding.productContactSupport.setCountryCode(countryCode)
    }

    override fun navigateToClipV3Setup(productSetupParameters: ProductSetupParameters) {
        startActivity(
            SingleActivityPermissionsActivity.createIntent(
                this,
                PermissionSetupStep.ClipV3SetupStep(productSetupParameters),
            ),
        )
    }

    override fun navigateToObdOrSs2Setup(
        obdFlow: Boolean,
        productSetupParameters: ProductSetupParameters,
    ) {
        // For the OBD flow, the installation starts with both OBD and clip set to be added;
        // otherwise SS2 device discovery opens with the same parameters.
        if (obdFlow) {
            startActivity(
                ObdInstallationActivity.createIntent(
                    this,
                    ObdProductSetupFlow(
                        addObd = true,
                        addClip = true,
                    ),
                    productSetupParameters,
                ),
            )
        } else {
            startActivity(
                DiscoverNewSS2DeviceActivity.createIntent(
                    this,
                    productSetupParameters,
                ),
            )
        }
    }

    override fun navigateToDiscoverDevice(productSetupParameters: ProductSetupParameters) {
        startActivity(
            DiscoverNewDeviceActivity.createIntent(
                this,
                productSetupParameters,
            ),
        )
    }

    override fun navigateToPermissionSetup(
        obdFlow: Boolean,
        productSetupParameters: ProductSetupParameters,
    ) {
        // The obdFlow flag picks between the combined OBD-and-clip permission step and the
        // clip-only step.
        if (obdFlow) {
            startActivity(
                SingleActivityPermissionsActivity.createIntent(
                    this,
                    PermissionSetupStep.ObdAndClipSetupStep(productSetupParameters = productSetupParameters),
                ),
            )
        } else {
            startActivity(
                SingleActivityPermissionsActivity.createIntent(
                    this,
                    PermissionSetupStep.ClipSetupStep(
                        productSetupParameters = productSetupParameters,
                    ),
                ),
            )
        }
    }

    override fun closeScreen() {
        finish()
    }

    private fun onFirstCardClicked(selectableCard: SelectableCard) {
        // The card argument is not used; this card only asks the presenter to check the device
        // state.
        viewModel.checkDeviceState()
    }

    private fun onSecondCardClicked(selectableCard: SelectableCard) {
        // The SS3 card asks the presenter to check communication, and the presenter then picks the
        // navigation.
        viewModel.checkCommunication()
    }

    private fun onNavigateUpClicked(view: View) {
        // Toolbar up takes the same presenter path as the back callback.
        viewModel.onDeviceSelectClicked()
    }
}
