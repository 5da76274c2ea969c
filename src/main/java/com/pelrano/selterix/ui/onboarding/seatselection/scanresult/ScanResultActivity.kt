/*
 * Shows the result of a seat barcode scan and lets the user confirm the seat or scan again. The
 * barcode number and onboarding flag come from the launching intent and are handed to a presenter
 * taken from the activity scope. The presenter then drives the screen through the view callbacks,
 * which show the found, not-found or not-permitted state, load the seat image, start the scanner
 * or open the children list. Toolbar navigation, the confirm button and new scan results all go
 * back to the presenter. The Picasso loader is created on the first image request and shut down in
 * onDestroy.
 */
package com.pelrano.selterix.ui.onboarding.seatselection.scanresult

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import barcode.BarcodeScanContract
import barcode.BarcodeScanOptions
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.childrenlist.ChildrenListActivity
import com.pelrano.selterix.ui.components.StatefulButton
import com.squareup.picasso.Picasso
import databinding.ActivityScanResultBinding
import extensions.getString
import extensions.loadImage
import parameters.ParametersHolder
import parameters.parametersOf
import product.ProductInfo
import scanpresenter.ScanParams
import scanpresenter.ScanResultPresenter
import scanpresenter.ScanResultView
import scopecomponent.SafeViewContract
import scoping.activityScope

class ScanResultActivity : BaseActivity(), ScanResultView, SafeViewContract {

    /**
     * Built without synchronization and first read by setContentView in onCreate, so the binding
     * belongs to the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityScanResultBinding.inflate(layoutInflater)
    }

    override val scope by activityScope(this)

    /**
     * Null until showSeatImage builds a loader, and null again after onDestroy shuts it down.
     */
    private var picasso: Picasso? = null

    // The scope is resolved at construction, the presenter on first use
    private val viewModel: ScanResultPresenter by scope.let { diScope ->
        lazy<ScanResultPresenter>(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The parameters lambda runs only when the presenter is first resolved, so
            // createScanParams reads the intent after the activity has one, not at construction.
            diScope.get(ScanResultPresenter::class, null) { createScanParams() }
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A result with null contents, such as a cancelled scan, never reaches
     * the presenter.
     */
    private val scanLauncher = registerForActivityResult(BarcodeScanContract()) { result ->
        result.contents?.let { viewModel.onBarcodeScanned(it) }
    }

    override fun close() = finish()

    private fun onNavigationClicked() {
        viewModel.onBackClicked()
    }

    private fun onActiveClicked() {
        viewModel.onConfirmClicked()
    }

    override fun showCountryCode(countryCode: String) {
        binding.countryCodeView.setCountryCode(countryCode)
    }

    override fun showSeatImage(photo: String) {
        // Reuses the cached loader, or builds one and caches it so later images share it.
        val loader = picasso ?: Picasso.Builder(this).build().also { picasso = it }
        binding.seatImage.loadImage(
            loader,
            photo,
            placeholderId = R.drawable.solution_m
        )
    }

    /**
     * Each state method sets the same icon, texts and button label, so the last one called fully
     * replaces whatever an earlier one showed.
     */
    override fun showDeviceFound() {
        binding.statusIcon.setImageResource(R.drawable.ic_check_mark)
        binding.title.isVisible = true
        binding.description.isVisible = true
        binding.title.text = getString(R.string.device_found_title)
        binding.description.setText(R.string.device_found_confirm)
        binding.confirmButton.setState(StatefulButton.State.Active(getString(R.string.scan_seat_result_confirm_seat)))
    }

    override fun showSeatNotFound() {
        binding.statusIcon.setImageResource(R.drawable.ic_question_mark)
        binding.title.isVisible = true
        binding.description.isVisible = true
        binding.title.text = getString(R.string.car_seat_not_found_title)
        binding.description.setText(R.string.car_seat_not_found_text)
        binding.confirmButton.setState(StatefulButton.State.Active(getString(R.string.try_again)))
    }

    override fun showNotPermitted() {
        binding.statusIcon.setImageResource(R.drawable.ic_exclamation_mark)
        binding.title.isVisible = true
        binding.description.isVisible = true
        binding.title.text = getString(R.string.car_seat_not_permitted_title)
        binding.description.setText(R.string.car_seat_not_permitted_text)
        binding.confirmButton.setState(StatefulButton.State.Active(getString(R.string.try_again)))
    }

    /**
     * Puts the confirm button into its loading state.
     */
    override fun resetButtonState() = binding.confirmButton.setState(StatefulButton.State.Loading)

    override fun launchBarcodeScanner() {
        scanLauncher.launch(
            BarcodeScanOptions().apply {
                setBeepEnabled(true)
                // Limits the scanner to EAN-13 codes.
                setDesiredBarcodeFormats("EAN_13")
            }
        )
    }

    override fun openChildrenList(productInfo: ProductInfo, initialOnboarding: Boolean) {
        startActivity(ChildrenListActivity.createIntent(this, initialOnboarding, productInfo))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbar = binding.appBar.toolbar
        setSupportActionBar(toolbar)
        // The presenter is attached before the listeners exist, so it can render a state at once,
        // but taps can reach it only afterwards.
        viewModel.attachView(this)
        toolbar.setNavigationOnClickListener { onNavigationClicked() }
        binding.confirmButton.setOnActiveClickListener { onActiveClicked() }
        // Resize the spacer to the room left in the scroll view whenever its size changes
        binding.spacer?.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val actual = Rect(left, top, right, bottom)
            val future = Rect(oldLeft, oldTop, oldRight, oldBottom)
            // A change in position alone is ignored; only a change in width or height recomputes
            // the spacer.
            if (actual.width() != future.width() || actual.height() != future.height()) {
                // Height left for the spacer, for example a 1000 px scroll view with a 300 px
                // spacer and a 16 px top margin gives 1000 - 300 - 16 = 684 px.
                val reducedDiff = (binding.scrollView.bottom - binding.scrollView.top - (actual.bottom - actual.top))
                binding.spacer?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    reducedDiff - ((binding.scrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                )
                binding.spacer?.requestLayout()
            }
        }
    }

    override fun onDestroy() {
        // The loader is released and cleared before the superclass tears down the activity.
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }

    /**
     * A missing onboarding extra becomes false.
     */
    private fun createScanParams(): ParametersHolder {
        return parametersOf(
            ScanParams(
                barcodeNumber = intent.getString(EXTRA_BARCODE),
                initialOnboarding = intent.getBooleanExtra(EXTRA_INITIAL_ONBOARDING, false)
            )
        )
    }

    companion object {

        private const val EXTRA_BARCODE = "barcode_number"
        private const val EXTRA_INITIAL_ONBOARDING = "initial_onboarding"

        /**
         * The extra keys are private, so this is the way to build an intent that createScanParams
         * can read.
         */
        fun createIntent(context: Context, barcodeNumber: String, initialOnboarding: Boolean): Intent {
            return Intent(context, ScanResultActivity::class.java)
                .putExtra(EXTRA_BARCODE, barcodeNumber)
                .putExtra(EXTRA_INITIAL_ONBOARDING, initialOnboarding)
        }
    }
}
