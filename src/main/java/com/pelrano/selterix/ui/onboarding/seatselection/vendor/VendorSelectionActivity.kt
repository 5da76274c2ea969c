/*
 * Lets the user pick a car seat product from a list, scan its barcode, search manually, take the
 * additional OBD option or choose no product. A presenter from the activity scope makes every
 * decision. The activity only switches between the loading, retry and list states and starts the
 * next screen when told. The VendorRepository is both the list adapter and the place where a
 * selected product is stored. Taps on its rows go to the presenter, which can call selectProduct
 * to store the choice back. Toolbar back and system back both end in the presenter through one
 * OnBackPressedCallback. The no-product menu item shows only after showNoProductOptionOn has set a
 * flag and rebuilt the menu.
 */
package com.pelrano.selterix.ui.onboarding.seatselection.vendor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import barcode.BarcodeScanContract
import barcode.BarcodeScanOptions
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.ss3.ui.permissions.PermissionsActivity
import com.pelrano.selterix.ss3.ui.permissions.PermissionsFlow
import com.pelrano.selterix.ui.childrenlist.ChildrenListActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.selterix.ui.onboarding.seatselection.scanresult.ScanResultActivity
import databinding.ActivityVendorSelectionBinding
import loading.LoadingStatus
import parameters.ParametersHolder
import parameters.parametersOf
import product.ProductInfo
import scopecomponent.SafeViewContract
import scoping.activityScope
import vendorpresenter.VendorParams
import vendorpresenter.VendorRepository
import vendorpresenter.VendorSelectionPresenter
import vendorpresenter.VendorSelectionView

class VendorSelectionActivity : BaseActivity(), VendorSelectionView, SafeViewContract {

    /**
     * Read in onPrepareOptionsMenu. In this class it is only ever set to true, through
     * showNoProductOptionOn.
     */
    private var showNoProductOption = false
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVendorSelectionBinding.inflate(layoutInflater)
    }

    override val scope by activityScope(this)

    // The scope is resolved at construction, the instances on first use
    private val viewModel: VendorSelectionPresenter by scope.let { diScope ->
        lazy<VendorSelectionPresenter>(LazyThreadSafetyMode.SYNCHRONIZED) {
            diScope.get(VendorSelectionPresenter::class, null) { createParams() }
        }
    }

    /**
     * Resolved on first use from the same scope as the presenter. It is used as the RecyclerView
     * adapter and as the store for the selected product.
     */
    private val repository: VendorRepository by scope.let { diScope ->
        lazy<VendorRepository>(LazyThreadSafetyMode.SYNCHRONIZED) {
            diScope.get(VendorRepository::class, null, null)
        }
    }

    /**
     * Cancelled scans with null contents are dropped before the presenter sees them.
     */
    private val barcodeLauncher = registerForActivityResult(BarcodeScanContract()) { result ->
        result.contents?.let { viewModel.onBarcodeScanned(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        // The presenter can show a state straight away, and the listeners are wired only after
        // that.
        viewModel.attachView(this)
        setupListeners()
    }

    override fun openChildrenList(productInfo: ProductInfo, initialOnboarding: Boolean) {
        startActivity(ChildrenListActivity.createIntent(this, initialOnboarding, productInfo))
    }

    override fun openScanResult(scanResult: String, initialOnboarding: Boolean) {
        startActivity(ScanResultActivity.createIntent(this, scanResult, initialOnboarding))
    }

    /**
     * Stores the product the presenter chose in the adapter-backed repository.
     */
    override fun selectProduct(productInfo: ProductInfo, initialOnboarding: Boolean) {
        repository.selectProduct(productInfo)
    }

    override fun openObdInstallation(initialOnboarding: Boolean) {
        startActivity(
            ObdInstallationActivity.createIntent(
                this,
                ObdProductSetupFlow(true, false),
                null
            )
        )
    }

    override fun openPermissions(initialOnboarding: Boolean) {
        startActivity(
            PermissionsActivity.createIntent(
                this,
                PermissionsFlow.Setup(initialOnboarding)
            )
        )
    }

    /**
     * Finishes after starting the main screen, so this screen is not left on the back stack.
     */
    override fun openMain() {
        startActivity(MainActivity.createIntent(this))
        this.finish()
    }

    override fun launchBarcodeScanner() {
        barcodeLauncher.launch(
            BarcodeScanOptions().apply {
                setBeepEnabled(true)
                setDesiredBarcodeFormats("EAN_13")
            }
        )
    }

    override fun stopSearching() {
        binding.appBar.stopSearch()
    }

    /**
     * The loading view is shown here and in showRetry, and each time the list and the
     * manual-search section are hidden. showVendors does the reverse.
     */
    override fun showLoading() {
        binding.vendorSelectionRecycler.isVisible = false
        binding.vendorsLoadingView.isVisible = true
        binding.vendorSelectionManual.isVisible = false
        binding.vendorsLoadingView.setStatus(LoadingStatus.LOADING)
    }

    override fun showRetry() {
        binding.vendorSelectionRecycler.isVisible = false
        binding.vendorsLoadingView.isVisible = true
        binding.vendorSelectionManual.isVisible = false
        binding.vendorsLoadingView.setStatus(LoadingStatus.RETRY)
    }

    override fun showVendors(vendors: List<ProductInfo>) {
        binding.vendorSelectionRecycler.isVisible = true
        binding.vendorsLoadingView.isVisible = false
        binding.vendorSelectionManual.isVisible = true
        // The layout manager and adapter are assigned again on every showVendors call. Nested
        // scrolling is turned off, so the list does not start nested scrolls of its own.
        binding.vendorSelectionRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = repository
            isNestedScrollingEnabled = false
        }
        // The vendor data is passed in after the repository is attached as the adapter.
        repository.setVendors(vendors)
    }

    override fun showNoProductOptionOn() = setNoProductVisible(true)
    override fun close() = finish()

    override fun setAdditionalObdVisible(visible: Boolean) {
        binding.vendorSelectionAdditionalObd.isVisible = visible
    }

    private fun onFallbackClicked() {
        viewModel.useFallback()
    }

    private fun createParams(): ParametersHolder = parametersOf(
        VendorParams(intent.getBooleanExtra(EXTRA_INITIAL_ONBOARDING, false))
    )

    private fun setupListeners() {
        binding.manualSearchButton.setOnClickListener { onManualSearchClicked() }
        binding.vendorsLoadingView.setOnRetryClickListener { onRetryClicked() }
        // A row tap first reaches the repository, which calls back here. From there it goes on to
        // the presenter.
        repository.setOnProductSelectedListener { onProductSelected(it) }
        binding.vendorSelectionAdditionalObd.setOnClickListener { onFallbackClicked() }
        // Routed through the dispatcher, so a toolbar tap reaches the same callback as system
        // back.
        binding.appBar.toolbar.setNavigationOnClickListener { onBackClicked() }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )
    }

    private fun onManualSearchClicked() {
        viewModel.searchManually()
    }

    private fun onRetryClicked() {
        viewModel.retry()
    }

    private fun onProductSelected(productInfo: ProductInfo) = viewModel.onProductSelected(productInfo)

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_onboarding_vendor_selection, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Reports the item as handled whatever the presenter call returns.
            R.id.action_no_product -> viewModel.onNoProductClicked().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call leaves menus without this item untouched.
        menu.findItem(R.id.action_no_product)?.isVisible = showNoProductOption
        return super.onPrepareOptionsMenu(menu)
    }

    private fun setNoProductVisible(boolean: Boolean) {
        showNoProductOption = boolean
        // Forces onPrepareOptionsMenu to run again, which applies the new flag.
        invalidateOptionsMenu()
    }

    companion object {

        private const val EXTRA_INITIAL_ONBOARDING = "initial_onboarding"

        /**
         * Only the onboarding flag is passed; createParams reads it back and uses false when it is
         * missing.
         */
        fun createIntent(context: Context, initialOnboarding: Boolean): Intent {
            return Intent(context, VendorSelectionActivity::class.java)
                .putExtra(EXTRA_INITIAL_ONBOARDING, initialOnboarding)
        }
    }
}
