/*
 * Shows the firmware update screen for one device, while the presenter owns the update flow and
 * drives the screen through the FirmwareUpdateView show* callbacks. The activity forwards user
 * input back to the presenter: the stateful button, the consent checkbox, the skip menu item,
 * toolbar navigation and system back. The presenter comes from the activity's Koin scope with
 * FirmwareUpdateParameters built from three intent extras that createIntent writes. It is attached
 * and registered as a DFU progress listener in onCreate, and both are undone in onDestroy. Skip
 * visibility is kept in skipVisible and applied whenever the options menu is prepared again.
 */
package com.pelrano.selterix.ui.firmwareupdate

import actionbutton.ButtonState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.ui.common.onboarding.OnboardingLayout
import app.ui.binding.ActivityFirmwareUpdateBinding
import app.extension.findParcelable
import app.extension.makeInvisible
import app.extension.requireParcelableExtra
import app.extension.requireSerializableExtra
import app.extension.requireStringExtra
import app.extension.resolveThemeAttribute
import app.product4.ProductFirmware
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.firmware.update.FirmwareUpdateParameters
import app.firmware.update.FirmwareUpdatePresenter
import updater.FirmwareUpdateView

class FirmwareUpdateActivity : BaseActivity(), FirmwareUpdateView, AndroidScopeComponent {

    /**
     * Inflated on first access, which is setContentView in onCreate; LazyThreadSafetyMode.NONE
     * means that first access takes no lock.
     */
    private val binding: ActivityFirmwareUpdateBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFirmwareUpdateBinding.inflate(layoutInflater)
    }

    override val scope: Scope by activityScope()

    /**
     * The parameter factory runs when the presenter is first resolved, which is attachView in
     * onCreate, so the intent extras read by createParams must already be present then.
     */
    private val presenter: FirmwareUpdatePresenter by scope.inject { createParams() }

    /**
     * Built only when a callback first touches it: showDownloading inserts it into the image
     * holder, and the error and success views hide it.
     */
    private val percentView: TextView by lazy {
        createPercentView()
    }

    /**
     * Starts false, so the skip item stays hidden until the presenter reaches a state that calls
     * updateSkipOption.
     */
    private var skipVisible: Boolean = false

    override fun showBlockedUser() {
        Toast.makeText(this, R.string.firmware_update_block_user, Toast.LENGTH_LONG).show()
    }

    private fun createParams(): ParametersHolder {
        val firmware = intent.requireParcelableExtra("firmware", ProductFirmware::class.java)
        val mac = intent.requireStringExtra("mac")
        val deviceType = intent.requireSerializableExtra("device_type", DeviceType::class.java)
        return parametersOf(FirmwareUpdateParameters(firmware, mac, deviceType))
    }

    private fun createPercentView(): TextView {
        // MATCH_PARENT plus centre gravity puts the label in the middle of the image holder it is
        // added to; "0%" shows until the first showProgress call.
        return TextView(this).apply {
            text = "0%"
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER
            setTextAppearance(R.style.TextAppearance_Headline_Large)
            setTextColor(resolveThemeAttribute(R.attr.colorPrimary))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbar = binding.onboardingLayout.brandedToolbar.toolbar
        setSupportActionBar(toolbar)
        // Attached before any listener is registered, so every click, checkbox change or DFU event
        // forwarded below reaches an attached presenter.
        presenter.attachView(this)
        toolbar.setOnMenuItemClickListener {
            // The skip item goes to the same presenter call as the success button's skipUpdate;
            // returning true consumes the click, and any other item returns false and is left
            // unhandled here.
            if (it.itemId == R.id.action_skip) {
                presenter.showRetry()
                true
            } else {
                false
            }
        }
        // Toolbar navigation and system back both go to refreshActions instead of finishing; in
        // this class the screen itself finishes only in closeScreen or through proceedToNext.
        toolbar.setNavigationOnClickListener {
            presenter.refreshActions()
        }
        binding.onboardingLayout.setButtonListeners(
            onActiveClick = ::startUpdate,
            onSuccessClick = ::skipUpdate
        )
        // CompoundButton also fires this listener when the checked state changes in code, so
        // showIdle, showInformation, showError and showAccepted setting isChecked also reach
        // presenter.setBusy and the layout's selected state.
        binding.engineCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setBusy(isChecked)
            binding.onboardingLayout.isSelected = isChecked
        }
        // The presenter is the Nordic DFU progress listener here; the matching unregister in
        // onDestroy stops updates from arriving after the screen is gone.
        DfuServiceListenerHelper.registerProgressListener(this, presenter)
        // The callback is created enabled, so back never falls through to the default finish while
        // this activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.refreshActions()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_firmware_update, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        DfuServiceListenerHelper.unregisterProgressListener(this, presenter)
        presenter.detachView()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // If the inflated menu has no skip item, the let block does nothing and the menu is left
        // as it is.
        menu.findItem(R.id.action_skip)?.let {
            it.isVisible = skipVisible
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun startUpdate() {
        presenter.restartUpdate()
    }

    private fun skipUpdate() {
        presenter.showRetry()
    }

    // The skip action is only ever shown when the caller allowed skipping
    private fun updateSkipOption(skipVisible: Boolean) {
        // Both must be true: with allow_skip false the item stays hidden in every state, and with
        // allow_skip true it is hidden while downloading (false) and shown on information or error
        // screens (true). invalidateOptionsMenu makes onPrepareOptionsMenu apply the new value.
        this.skipVisible = intent.getBooleanExtra("allow_skip", false) && skipVisible
        invalidateOptionsMenu()
    }

    override fun showDescription(@StringRes title: Int) {
        binding.description.text = getString(title)
        binding.description.isVisible = true
    }

    override fun showIdle() {
        binding.engineCheckbox.isChecked = false
        binding.onboardingLayout.statefulButton.setText(getString(R.string.continue_button))
        binding.onboardingLayout.statefulButton.setState(ButtonState.DISABLED)
    }

    override fun showProgress(percent: Int) {
        percentView.text = "$percent%"
        // Dividing by 100f keeps the fraction: 45 becomes the label "45%" and the Lottie progress
        // 0.45, whereas integer division would give 0.
        binding.onboardingLayout.lottieView.progress = percent / 100f
    }

    override fun proceedToNext() {
        // The follow-up intent is optional; without it the presenter is asked to refresh instead
        // of the screen finishing.
        val nextIntent = intent.extras?.findParcelable("next_activity_intent", Intent::class.java)
        nextIntent?.let {
            startActivity(it)
            finish()
        } ?: presenter.refreshActions()
    }

    override fun showStarting() {
        binding.title.text = getString(R.string.starting)
    }

    override fun showInformation() {
        binding.onboardingLayout.resetLayout()
        binding.title.text = getString(R.string.firmware_update_information_title)
        binding.description.setText(R.string.firmware_update_information_subtitle)
        binding.description.isVisible = true
        binding.engineCheckbox.isChecked = false
        binding.checkboxHolder.isVisible = true
        binding.onboardingLayout.statefulButton.setText(getString(R.string.continue_button))
        // The button starts DISABLED here; showAccepted, which also ticks the checkbox, sets it
        // back to NORMAL with the continue label.
        binding.onboardingLayout.statefulButton.setState(ButtonState.DISABLED)
        binding.onboardingLayout.statefulButton.isVisible = true
        binding.onboardingLayout.showContactSupport()
        updateSkipOption(true)
    }

    override fun showDownloading() {
        binding.checkboxHolder.isVisible = false
        binding.onboardingLayout.statefulButton.makeInvisible()
        binding.onboardingLayout.hideContactSupport()
        binding.onboardingLayout.lottieView.setAnimation("firmware_update_progress.json")
        binding.onboardingLayout.showLottieView()
        binding.title.text = getString(R.string.firmware_update_in_downloading)
        percentView.isVisible = true
        (percentView.parent as? ViewGroup)?.removeView(percentView)
        binding.onboardingLayout.imageHolder.addView(percentView, percentView.layoutParams)
        updateSkipOption(false)
    }

    override fun showDownloadError() {
        binding.title.text = getString(R.string.firmware_update_in_downloading_error)
        binding.onboardingLayout.setImageRes(R.drawable.firmware_update_error)
        binding.description.isVisible = false
        percentView.isGone = true
        binding.onboardingLayout.statefulButton.setText(getString(R.string.try_again))
        binding.onboardingLayout.statefulButton.setState(ButtonState.NORMAL)
        binding.onboardingLayout.statefulButton.isVisible = true
        updateSkipOption(true)
    }

    override fun showError() {
        binding.title.text = getString(R.string.firmware_update_in_error)
        binding.description.setText(R.string.firmware_update_information_subtitle)
        binding.onboardingLayout.setImageRes(R.drawable.firmware_update_error)
        binding.description.isVisible = true
        binding.engineCheckbox.isChecked = false
        binding.checkboxHolder.isVisible = true
        binding.onboardingLayout.statefulButton.setText(getString(R.string.try_again))
        binding.onboardingLayout.statefulButton.setState(ButtonState.DISABLED)
        binding.onboardingLayout.statefulButton.isVisible = true
        percentView.isGone = true
        updateSkipOption(true)
    }

    override fun showInstallError() {
        percentView.isGone = true
        binding.title.text = getString(R.string.firmware_update_in_error)
        binding.onboardingLayout.setImageRes(R.drawable.firmware_update_error)
        binding.onboardingLayout.statefulButton.setText(getString(R.string.try_again))
        binding.onboardingLayout.statefulButton.setState(ButtonState.NORMAL)
        binding.onboardingLayout.statefulButton.isVisible = true
        updateSkipOption(true)
    }

    override fun showSupportCountry(countryCode: String) {
        binding.onboardingLayout.setSupportCountry(countryCode)
    }

    override fun closeScreen() {
        finish()
    }

    override fun showSuccess() {
        binding.title.text = getString(R.string.complete)
        binding.onboardingLayout.setImageRes(R.drawable.firmware_update_success)
        binding.description.isGone = true
        percentView.isGone = true
        binding.onboardingLayout.showContactSupport()
        binding.onboardingLayout.statefulButton.setState(ButtonState.SUCCESS)
        binding.onboardingLayout.statefulButton.isVisible = true
    }

    override fun showInProgress() {
        binding.title.text = getString(R.string.firmware_update_in_progress)
    }

    override fun showAccepted() {
        binding.engineCheckbox.isChecked = true
        binding.onboardingLayout.statefulButton.setText(getString(R.string.continue_button))
        binding.onboardingLayout.statefulButton.setState(ButtonState.NORMAL)
    }

    companion object {
        fun createIntent(
            context: Context,
            macAddress: String,
            deviceType: DeviceType,
            firmware: ProductFirmware,
            allowSkip: Boolean,
            nextActivityIntent: Intent? = null,
        ): Intent {
            // Keys must match the reads in createParams, proceedToNext and updateSkipOption; a
            // null nextActivityIntent is stored as a null extra, and proceedToNext then falls back
            // to refreshActions.
            return Intent(context, FirmwareUpdateActivity::class.java).apply {
                putExtra("mac", macAddress)
                putExtra("device_type", deviceType)
                putExtra("firmware", firmware)
                putExtra("next_activity_intent", nextActivityIntent)
                putExtra("allow_skip", allowSkip)
            }
        }
    }
}
