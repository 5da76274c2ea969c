/*
 * Runs the onboarding screen that finds a clip device and moves the user on to personalizing it.
 * The presenter comes from this activity's Koin scope and is built from the ProductSetupParameters
 * in the launching intent. It is bound to this activity in onCreate and detached in onDestroy. The
 * presenter drives the screen by calling the view methods, which each rewrite the title,
 * description, image and stateful button for one outcome: one clip found, searching, several found
 * or none found. Button, help and toolbar clicks are passed back to the presenter. When the
 * presenter calls submitSetup, the activity hands the device address on to the personalize screen
 * and closes itself.
 */
package com.pelrano.selterix.ui.onboarding.ss2discoverdevice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import actionbutton.ButtonState
import app.ui.base.BaseActivity
import app.ui.binding.BuckleSs2ClipBinding
import app.calrazo.CalraZoType
import identifiers.MacAddress
import app.extension.hide
import app.extension.openUriSafely
import app.extension.requireParcelableExtra
import app.personalize.PersonalizeNewCalraZoParameters
import app.setup2.ProductSetupPresenter
import setup2.ProductSetupPresenterParams
import app.setup2.ProductSetupView
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.device.personalize.PersonalizeNewCalraZoActivity
import com.pelrano.selterix.ui.main.MainActivity
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import snackbar.SnackbarManager

class DiscoverNewSS2DeviceActivity : BaseActivity(), ProductSetupView, AndroidScopeComponent {
    /**
     * The binding is lazy with no locking, so it is inflated on first use, which is the
     * setContentView call in onCreate. Every later access comes from lifecycle or view callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BuckleSs2ClipBinding.inflate(layoutInflater) }

    override val scope by activityScope()

    // The presenter receives the setup parameters passed in the launching intent.
    private val presenter: ProductSetupPresenter by scope.inject {
        // The extra is read when the presenter is first used, in onCreate's bindView call, so the
        // key must match the one createIntent writes.
        parametersOf(
            ProductSetupPresenterParams(
                intent.requireParcelableExtra("product_setup_parameters", ProductSetupParameters::class.java)
            )
        )
    }
    /**
     * Taken from the same activity scope as the presenter. It is attached to the content root in
     * onCreate and activated in onResume.
     */
    private val controller: SnackbarManager by scope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.container.brandedToolbar.toolbar)

        // Binding happens after setContentView, so any view call the presenter makes straight away
        // finds the views already on screen.
        presenter.bindView(this)

        // The container's own button listener asks the presenter to reload clips, the same action
        // as the "scan again" states.
        binding.container.setButtonListeners({ handleNavigateUp() })
        binding.faqHelp.setOnClickListener { handleHelpClick(it) }
        binding.container.brandedToolbar.toolbar.setNavigationOnClickListener {
            handleToolbarNavigationClick(it)
        }
        // The content root exists only after setContentView; the `!!` would throw if it were
        // missing.
        controller.attach(findViewById<View>(android.R.id.content)!!)
    }

    private fun handleNavigateUp() {
        presenter.reloadClips()
    }

    private fun handleHelpClick(view: View) {
        presenter.onContinueClicked()
    }

    private fun handleToolbarNavigationClick(view: View) {
        presenter.onBackClicked()
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a view that
        // is being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops any animation started by showSuccess while the screen is not in the foreground.
        binding.container.stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        controller.setActive(true)
    }

    private fun handleContinueClick() {
        presenter.showSetupGuide()
    }

    /**
     * Shows the single-clip-found state: hides help and enables a continue button whose click goes
     * to showSetupGuide. It replaces any earlier click listener.
     */
    override fun showProgress() {
        with(binding) {
            title.text = getString(R.string.chest_clip_buckled)
            description.text = getString(R.string.buckle_clip_text_one_buckled)
            faqHelp.hide()
            container.setImageRes(R.drawable.visual_clip_found)
            container.statefulButton.setText(resources.getString(R.string.continue_button))
            container.statefulButton.setState(ButtonState.NORMAL)
            container.statefulButton.setOnActiveClickListener { handleContinueClick() }
        }
    }

    /**
     * Plays the buckling animation and sets the button to LOADING. The click listener is left as
     * it was.
     */
    override fun showSuccess() {
        with(binding) {
            title.text = getString(R.string.buckle_chest_clip)
            description.text = getString(R.string.chest_clip_installation_description)
            container.playAnimation("buckle_clip_animation.json")
            container.statefulButton.setState(ButtonState.LOADING)
        }
    }

    /**
     * Shows the several-devices-connected state, with help visible and the button turned into a
     * "scan again" that reloads clips.
     */
    override fun hideProgress() {
        with(binding) {
            title.text = getString(R.string.buckle_clip_title_multiple_buckled)
            description.text = getString(R.string.buckle_clip_multiple_obds_connected)
            faqHelp.visibility = View.VISIBLE
            container.setImageRes(R.drawable.visual_multiple_donlges_found)
            container.statefulButton.setOnActiveClickListener { handleNavigateUp() }
            container.statefulButton.setText(resources.getString(R.string.scan_again))
            container.statefulButton.setState(ButtonState.NORMAL)
        }
    }

    override fun showTitle(countryCode: String) {
        binding.container.setSupportCountry(countryCode)
    }

    /**
     * Opens the main screen and uses finishAffinity to close this activity and the ones below it
     * in the same affinity.
     */
    override fun navigateBack() {
        startActivity(MainActivity.createIntent(this))
        finishAffinity()
    }

    /**
     * Shows the no-device-found state, with the same "scan again" wiring as the other failure
     * states.
     */
    override fun showKeyboard() {
        with(binding) {
            title.text = getString(R.string.home_seat_disconnected)
            description.text = getString(R.string.buckle_clip_no_obd_found)
            faqHelp.visibility = View.VISIBLE
            container.setImageRes(R.drawable.visual_dongle_not_found)
            container.statefulButton.setOnActiveClickListener { handleNavigateUp() }
            container.statefulButton.setText(resources.getString(R.string.scan_again))
            container.statefulButton.setState(ButtonState.NORMAL)
        }
    }

    /**
     * Wraps the address string in MacAddress, tags it as SS2 and passes the original setup
     * parameters through. finish() removes this screen, so Back from personalizing does not return
     * here.
     */
    override fun submitSetup(
        clipMacAddress: String,
        productSetupParameters: ProductSetupParameters
    ) {
        startActivity(
            PersonalizeNewCalraZoActivity.createIntent(
                this,
                PersonalizeNewCalraZoParameters(
                    MacAddress(clipMacAddress),
                    CalraZoType.SS2,
                    productSetupParameters,
                ),
            )
        )
        finish()
    }

    /**
     * Differs from hideProgress only in its description text and image.
     */
    override fun showSetupError() {
        with(binding) {
            title.text = getString(R.string.buckle_clip_title_multiple_buckled)
            description.text = getString(R.string.buckle_clip_text_multiple_buckled)
            faqHelp.visibility = View.VISIBLE
            container.setImageRes(R.drawable.visual_multiple_clips_found)
            container.statefulButton.setOnActiveClickListener { handleNavigateUp() }
            container.statefulButton.setText(resources.getString(R.string.scan_again))
            container.statefulButton.setState(ButtonState.NORMAL)
        }
    }

    /**
     * Opens the help URL from resources in an outside viewer through openUriSafely.
     */
    override fun finishSetup() {
        openUriSafely(
            this,
            getString(R.string.no_clip_added_alert_need_help_browser_url)
        )
    }

    companion object {
        /**
         * The extra key must match the one the presenter injection reads.
         */
        fun createIntent(context: Context, productSetupParameters: ProductSetupParameters): Intent =
            Intent(context, DiscoverNewSS2DeviceActivity::class.java)
                .putExtra("product_setup_parameters", productSetupParameters)
    }
}
