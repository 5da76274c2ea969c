/*
 * Runs the OBD dongle installation step of onboarding. It plays a looping discovery animation and
 * shows a stateful button, forwards taps, back presses and toolbar navigation to an
 * AddObdPresenter, and renders each state the presenter reports through the ObdSetupView
 * callbacks. The presenter is built lazily from this activity's Koin scope, using extras read from
 * the launching intent, so the screen is started through createIntent. When a device is picked,
 * one of two navigation callbacks runs: one goes through firmware update first, the other goes
 * straight to describing the car, and both clear the task below.
 */
package com.pelrano.selterix.ui.onboarding.obdinstalation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.extension.findParcelableExtra
import app.extension.hide
import app.extension.requireParcelableExtra
import app.extension.show
import app.obd.setup.AddObdPresenter
import app.obd.setup.ObdInstallationParameters
import app.obd.setup.ObdSetupView
import app.product4.ProductFirmware
import app.ui.base.BaseActivity
import app.ui.binding.ActivityObdInstallationBinding
import actionbutton.ButtonState
import snackbar.SnackbarManager
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.firmwareupdate.FirmwareUpdateActivity
import com.pelrano.selterix.ui.onboarding.describecar.DescribeYourCarActivity
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ObdInstallationActivity :
    BaseActivity(),
    ObdSetupView,
    AndroidScopeComponent {
    /**
     * The binding is inflated on first access. NONE skips synchronization, so the binding must
     * only be accessed from one thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityObdInstallationBinding.inflate(layoutInflater)
    }

    /**
     * This Koin scope is tied to the activity's lifecycle, and both injected members below resolve
     * from it.
     */
    override val scope: Scope by activityScope()
    private val windowInsets: SnackbarManager by scope.inject()
    /**
     * The presenter is resolved on first use, so the intent extras are read at that moment and
     * only once.
     */
    private val presenter: AddObdPresenter by scope.inject { createPresenterParams() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching viewBinding here inflates the layout, so the toolbar already exists before the
        // content view is set.
        setSupportActionBar(viewBinding.onboardingLayout.brandedToolbar.toolbar)
        setContentView(viewBinding.root)
        // This is the presenter's first access, so it is created here from the intent extras and
        // given this activity as its view.
        presenter.attach(this)
        // Both button states lead to the same presenter call, addSelectedDevices.
        viewBinding.onboardingLayout.setButtonListeners(
            onActiveClick = ::onPrimaryAction,
            onSuccessClick = ::onSecondaryAction,
        )
        viewBinding.onboardingLayout.setImageScaleType(ImageView.ScaleType.CENTER)
        viewBinding.onboardingLayout.playAnimation("obd_discovery_animation.json")
        viewBinding.onboardingLayout.brandedToolbar.toolbar.setNavigationOnClickListener(::onNavigationClick)
        windowInsets.setActive(true)
        // The callback is registered with this activity as lifecycle owner, so it is dropped when
        // the activity is destroyed. Back presses go to the presenter instead of finishing
        // directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.closeView()
                }
            },
        )
        // The content root exists once setContentView has run, so the non-null assertion holds
        // here.
        val rootView = findViewById<View>(android.R.id.content)!!
        windowInsets.attach(rootView)
    }

    override fun onDestroy() {
        // The presenter is detached before super so it releases this view before the activity is
        // torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The animation stops here and restarts in onResume, so it runs only while the screen is
        // in the foreground.
        viewBinding.onboardingLayout.stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.onboardingLayout.playAnimation("obd_discovery_animation.json")
    }

    private fun onPrimaryAction() {
        presenter.addSelectedDevices()
    }

    private fun onSecondaryAction() {
        presenter.addSelectedDevices()
    }

    private fun onNavigationClick(view: View) {
        presenter.closeView()
    }

    /**
     * Resets the button to a normal scan-again state and shows the multiple-devices error text.
     */
    override fun showProgress() {
        viewBinding.onboardingLayout.statefulButton.setText(resources.getString(R.string.scan_again))
        viewBinding.onboardingLayout.statefulButton.setState(ButtonState.NORMAL)
        viewBinding.description.text = getString(R.string.obd_installation_error_multiple_devices)
        viewBinding.description.show()
    }

    override fun showPermissionRationale() {
        viewBinding.onboardingLayout.statefulButton.setText(resources.getString(R.string.scan_again))
        viewBinding.onboardingLayout.statefulButton.setState(ButtonState.NORMAL)
        viewBinding.description.text = getString(R.string.obd_installation_error_no_device)
        viewBinding.description.show()
    }

    /**
     * Shows a network error toast and returns the button to scan again, leaving the description
     * text unchanged.
     */
    override fun hideProgress() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show()
        viewBinding.onboardingLayout.statefulButton.setText(resources.getString(R.string.scan_again))
        viewBinding.onboardingLayout.statefulButton.setState(ButtonState.NORMAL)
    }

    override fun showError(countryCode: String) {
        viewBinding.onboardingLayout.setSupportCountry(countryCode)
    }

    override fun close() {
        finish()
    }

    /**
     * The setup flow extra is required, while the setup parameters may be absent, which matches
     * the nullable argument of createIntent.
     */
    private fun createPresenterParams(): ParametersHolder {
        return parametersOf(
            ObdInstallationParameters(
                obdProductSetupFlow = intent.requireParcelableExtra(EXTRA_OBD_PRODUCT_SETUP_FLOW, ObdProductSetupFlow::class.java),
                productSetupParameters = intent.findParcelableExtra(EXTRA_PRODUCT_SETUP_PARAMETERS, ProductSetupParameters::class.java),
            ),
        )
    }

    override fun navigateToSetup(
        firmware: ProductFirmware,
        scannedObdDevice: ScannedObdDevice,
        flow: ObdProductSetupFlow,
        parameters: ProductSetupParameters?,
    ) {
        // The firmware update screen receives the device MAC address and type, the firmware, a
        // true flag, and a ready-built describe-car intent for the same device, flow and
        // parameters.
        startActivity(
            FirmwareUpdateActivity.createIntent(
                context = this@ObdInstallationActivity,
                macAddress = scannedObdDevice.macAddress,
                deviceType = scannedObdDevice.deviceType,
                firmware = firmware,
                true,
                    DescribeYourCarActivity.createIntent(
                        context = this@ObdInstallationActivity,
                        macAddress = scannedObdDevice.macAddress,
                        deviceType = scannedObdDevice.deviceType,
                        flow = flow,
                        parameters = parameters,
                    ),
            ),
        )
        // finishAffinity finishes this activity and the ones below it in the task with the same
        // affinity, so back from the next screen does not return to onboarding.
        finishAffinity()
    }

    /**
     * The button shows LOADING while scanning, and the description stays hidden until a result
     * callback sets new text.
     */
    override fun showScanning() {
        viewBinding.onboardingLayout.statefulButton.setState(ButtonState.LOADING)
        viewBinding.description.hide()
    }

    override fun onDismiss() {
        viewBinding.onboardingLayout.statefulButton.setText(resources.getString(R.string.scan_again))
        viewBinding.onboardingLayout.statefulButton.setState(ButtonState.NORMAL)
        viewBinding.description.text = getString(R.string.car_type_cant_connect_to_obd)
        viewBinding.description.show()
    }

    /**
     * Switches to the connected state: the title says connected and the button reads continue. A
     * tap still calls addSelectedDevices.
     */
    override fun onConnectClick() {
        viewBinding.title.text = getString(R.string.connected_to_car)
        viewBinding.description.hide()
        viewBinding.onboardingLayout.statefulButton.setText(getString(R.string.continue_button))
        viewBinding.onboardingLayout.statefulButton.setState(ButtonState.NORMAL)
    }

    /**
     * Skips the firmware step and opens the describe-car screen directly, again clearing the task
     * below.
     */
    override fun navigateToSetupWith(
        scannedObdDevice: ScannedObdDevice,
        flow: ObdProductSetupFlow,
        parameters: ProductSetupParameters?,
    ) {
        startActivity(
            DescribeYourCarActivity.createIntent(
                context = this@ObdInstallationActivity,
                macAddress = scannedObdDevice.macAddress,
                deviceType = scannedObdDevice.deviceType,
                flow = flow,
                parameters = parameters,
            ),
        )
        finishAffinity()
    }

    companion object {
        private const val EXTRA_OBD_PRODUCT_SETUP_FLOW = "obd_product_setup_flow"
        private const val EXTRA_PRODUCT_SETUP_PARAMETERS = "product_setup_parameters"

        /**
         * Builds the launch intent. The extra keys here must match the ones read in
         * createPresenterParams.
         */
        fun createIntent(
            context: Context,
            flow: ObdProductSetupFlow,
            parameters: ProductSetupParameters?,
        ): Intent {
            return Intent(context, ObdInstallationActivity::class.java)
                .putExtra(EXTRA_OBD_PRODUCT_SETUP_FLOW, flow)
                .putExtra(EXTRA_PRODUCT_SETUP_PARAMETERS, parameters)
        }
    }
}
