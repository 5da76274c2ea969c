/*
 * Runs the screen that scans for a buckle clip and leads the user on to product setup. The
 * presenter comes from the activity's Koin scope and is built with the ProductSetupParameters that
 * createIntent put into the intent. It drives the screen through the ProductSetupView callbacks:
 * showDialog for each pairing state, showMessage, setupProduct once a clip is found, and
 * finishSetup. It is attached in onCreate after the layout is set, told to stop scanning in
 * onPause and detached in onDestroy.
 */
package com.pelrano.selterix.ss3.ui.discoverdevice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import actionbutton.ButtonState
import app.calrazo.CalraZoType
import app.extension.hide
import app.extension.linkifyWithCallback
import app.extension.openUriSafely
import app.extension.requireParcelableExtra
import app.extension.show
import pairing.SeatPairingState
import identifiers.MacAddress
import app.personalize.PersonalizeNewCalraZoParameters
import app.product3.DiscoverNewDeviceArguments
import app.product3.DiscoverNewDevicePresenter
import app.product3.ProductSetupView
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import app.ui.binding.BuckleSs3ClipBinding
import com.pelrano.selterix.ui.device.personalize.PersonalizeNewCalraZoActivity
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import snackbar.SnackbarManager

class DiscoverNewDeviceActivity :
    BaseActivity(),
    ProductSetupView,
    AndroidScopeComponent {

    private val binding: BuckleSs3ClipBinding by lazy(LazyThreadSafetyMode.NONE) {
        BuckleSs3ClipBinding.inflate(layoutInflater)
    }

    override val scope: Scope by activityScope()

    /**
     * Resolved on first use by reading the extra that createIntent stored under
     * PRODUCT_SETUP_PARAMETERS. It is first touched in onCreate, when the intent is already
     * available.
     */
    private val viewModel: DiscoverNewDevicePresenter by scope.inject {
        parametersOf(
            DiscoverNewDeviceArguments(
                intent.requireParcelableExtra(
                    PRODUCT_SETUP_PARAMETERS,
                    ProductSetupParameters::class.java
                )
            )
        )
    }

    private val snackbarController: SnackbarManager by inject()

    override fun showDialog(scanStatus: SeatPairingState) {

        binding.title.text = getString(scanStatus.titleRes)
        binding.description.text = getString(scanStatus.subtitleRes)

        scanStatus.imageRes?.let {
            binding.container.setImageRes(it)
        }

        // Installs rescanning as the default button action for every state. The CLIP_FOUND branch
        // below replaces it, so this must stay before the when.
        binding.container.statefulButton.setOnActiveClickListener {
            viewModel.showScanning()
        }

        when (scanStatus) {
            SeatPairingState.CLIP_FOUND -> {
                binding.container.statefulButton.setText(resources.getString(R.string.continue_button))
                binding.container.statefulButton.setState(ButtonState.NORMAL)

                binding.container.statefulButton.setOnActiveClickListener {
                    viewModel.openProductSetup()
                }
                binding.faqHelp.hide()
            }
            SeatPairingState.CLIP_NOT_FOUND -> {
                binding.container.statefulButton.setText(resources.getString(R.string.scan_again))
                binding.container.statefulButton.setState(ButtonState.NORMAL)
                binding.faqHelp.show()
            }
            SeatPairingState.MULTIPLE_CLIPS_FOUND -> {
                binding.container.statefulButton.setText(resources.getString(R.string.scan_again))
                binding.container.statefulButton.setState(ButtonState.NORMAL)
                binding.faqHelp.show()
            }
            // Leaves the button text as it was and shows loading while the clip animation plays.
            // onPause stops that animation.
            SeatPairingState.SCANNING -> {
                binding.container.statefulButton.setState(ButtonState.LOADING)
                binding.container.playAnimation("buckle_clip_animation.json")
                binding.faqHelp.show()
            }
        }
    }

    override fun showMessage(countryCode: String) {
        binding.container.setSupportCountry(countryCode)
    }

    /**
     * Wraps the identifier as a MacAddress for an SS3 device. It then finishes this activity, so
     * Back from personalization does not return to the scanner.
     */
    override fun setupProduct(identifier: String, productSetupParameters: ProductSetupParameters) {
        startActivity(
            PersonalizeNewCalraZoActivity.createIntent(
                this,
                PersonalizeNewCalraZoParameters(
                    MacAddress(identifier),
                    CalraZoType.SS3,
                    productSetupParameters,
                )
            )
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.container.brandedToolbar.toolbar)
        viewModel.attach(this)

        // The FAQ text opens its links, and a plain tap on it asks the presenter to dismiss the
        // view.
        binding.faqHelp.linkifyWithCallback {
            openUriSafely(it)
        }

        binding.faqHelp.setOnClickListener {
            viewModel.dismissView()
        }

        // The button shows loading until the presenter's first showDialog call sets a state.
        binding.container.statefulButton.setState(ButtonState.LOADING)

        binding.container.brandedToolbar.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // findViewById on android.R.id.content is non-null once setContentView has run, which is
        // why this step follows it.
        snackbarController.attach(findViewById<View>(android.R.id.content)!!)
        snackbarController.setActive(true)
    }

    override fun onDestroy() {
        viewModel.detachView()

        super.onDestroy()
    }

    /**
     * Stops the presenter's scan whenever the screen leaves the foreground, then halts the clip
     * animation started in the SCANNING state.
     */
    override fun onPause() {
        viewModel.stopScan()

        super.onPause()

        binding.container.stopAnimation()
    }

    override fun finishSetup() {
        openUriSafely(getString(R.string.buckle_clip_need_help_ss3_url))
    }

    companion object {
        private const val PRODUCT_SETUP_PARAMETERS = "product_setup_parameters"

        /**
         * Writes the parameters under the same key that the presenter's injection reads them back
         * from.
         */
        fun createIntent(context: Context, productSetupParameters: ProductSetupParameters): Intent =
            Intent(context, DiscoverNewDeviceActivity::class.java)
                .putExtra(PRODUCT_SETUP_PARAMETERS, productSetupParameters)
    }
}
