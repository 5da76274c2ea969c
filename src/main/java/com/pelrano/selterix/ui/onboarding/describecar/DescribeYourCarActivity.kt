/*
 * Collects a car description, manufacturer, model and year during OBD product setup, and passes
 * each edit to a presenter built from the launching intent's extras. The presenter answers through
 * the view callbacks. Some of them set field errors, lock or unlock inputs, or change the confirm
 * button's state. Others start the next setup screen and clear the task with finishAffinity. Text
 * watchers are registered only between onStart and onStop, and the view is attached only from
 * onCreate to onDestroy.
 */
package com.pelrano.selterix.ui.onboarding.describecar

import actionbutton.ButtonState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import app.extension.disable
import app.extension.enable
import app.extension.findParcelableExtra
import app.extension.requireParcelableExtra
import app.extension.requireSerializableExtra
import app.extension.requireStringExtra
import app.obd.eldaren.DescribeYourCarParameters
import app.obd.eldaren.ObdCarPresenter
import app.obd.eldaren.ProductSetupView
import app.ui.base.BaseActivity
import app.ui.binding.ActivityDescribeYourCarBinding
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.common.carmanufacturers.CarManufacturersContract
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.onboarding.describecartype.DescribeCarTypeActivity
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.selterix.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import dialog.DialogHost
import org.koin.android.scope.AndroidScopeComponent
import java.time.LocalDate
import text.DefaultTextWatcher
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class DescribeYourCarActivity :
    BaseActivity(),
    ProductSetupView,
    AndroidScopeComponent {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDescribeYourCarBinding.inflate(layoutInflater)
    }
    
    override val scope: Scope by activityScope()
    /**
     * Presenter parameters are read from the extras that createIntent writes under the same keys.
     * MAC address, device type and flow use the require helpers, while the setup parameters may be
     * null. Injection is lazy, so the intent is first read when attachView runs.
     */
    private val viewModel: ObdCarPresenter by scope.inject {
        parametersOf(
            DescribeYourCarParameters(
                intent.requireStringExtra("mac"),
                intent.requireSerializableExtra("device_type", DeviceType::class.java),
                intent.requireParcelableExtra("obd_product_setup_flow", ObdProductSetupFlow::class.java),
                intent.findParcelableExtra("product_setup_parameters", ProductSetupParameters::class.java),
            ),
        )
    }
    
    // Selectable years: the last 40 years up to the current one
    private val manufacturerYears =
        (LocalDate.now().year - 40..LocalDate.now().year).map(Int::toString).toTypedArray()
    
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. A null result is dropped without calling the presenter.
     */
    private val carManufacturerPicker =
        registerForActivityResult(CarManufacturersContract()) { car ->
            if (car != null) viewModel.onBrandSelected(car)
        }
    
    /**
     * Both the field click and its end icon ask the presenter for info. The picker itself opens
     * only when the presenter calls dismissDialog.
     */
    private fun onManufacturerIconClicked(view: View) {
        viewModel.onInfoRequested()
    }
    
    private fun onManufacturerEndIconClicked(view: View) {
        viewModel.onInfoRequested()
    }
    
    private fun onContinueClicked() {
        viewModel.onSaveClicked()
    }
    
    private val descriptionWatcher =
        object : DefaultTextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Trims the ends and turns newlines into spaces so the description stays on one
                // line; "Blue\nvan " becomes "Blue van".
                viewModel.setCarDescription(s.toString().trim().replace("\n", " "))
            }
        }
    
    private fun onYearItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        // manufacturerYears holds 41 strings, oldest first: position 0 is 40 years ago and
        // position 40 is the current year. A position outside that range returns without notifying
        // the presenter.
        val manufacturerYear = manufacturerYears.getOrNull(position) ?: return
        viewModel.onYearSelected(manufacturerYear)
    }
    
    private val yearWatcher =
        object : DefaultTextWatcher {
            // Attached to the model field. The text is normalized the same way as the description
            // before it reaches onModelSelected.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onModelSelected(
                    s.toString().trim().replace("\n", " "),
                )
            }
        }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        
        setupToolbar(binding.brandedToolbar.toolbar)
        
        binding.describeYourCarYear.setSimpleItems(manufacturerYears)
        
        viewModel.attachView(this)
        
        binding.describeYourCarConfirm.setOnActiveClickListener(::onContinueClicked)
        binding.describeYourCarManufacturer.setOnClickListener(::onManufacturerIconClicked)
        binding.describeYourCarManufacturerLayout.setEndIconOnClickListener(::onManufacturerEndIconClicked)
        binding.describeYourCarYear.setOnItemClickListener(::onYearItemSelected)
    }
    
    override fun onDestroy() {
        viewModel.detachView()
        super.onDestroy()
    }
    
    override fun onStart() {
        super.onStart()
        // Each watcher is added here and removed in onStop, so it is registered once per start.
        // Adding without the matching removal would register it again and report every edit twice.
        binding.describeYourCarDescription.addTextChangedListener(descriptionWatcher)
        binding.describeYourCarModel.addTextChangedListener(yearWatcher)
    }
    
    override fun onStop() {
        super.onStop()
        binding.describeYourCarDescription.removeTextChangedListener(descriptionWatcher)
        binding.describeYourCarModel.removeTextChangedListener(yearWatcher)
    }
    
    /**
     * Opens the car manufacturer picker; its result comes back through carManufacturerPicker to
     * onBrandSelected.
     */
    override fun dismissDialog() {
        carManufacturerPicker.launch(Unit)
    }
    
    /**
     * Confirm button states: this disables it with the continue label, navigateNext shows LOADING,
     * finishSetup re-enables it as try again, and onRetry restores the normal continue button.
     */
    override fun showLoading() {
        binding.describeYourCarConfirm.setText(getString(R.string.continue_button))
        binding.describeYourCarConfirm.setState(ButtonState.DISABLED)
    }
    
    override fun showConfirmation() {
        // Locks all four input layouts; showSuccess unlocks the same four.
        binding.describeYourCarDescriptionLayout.disable()
        binding.describeYourCarYearLayout.disable()
        binding.describeYourCarModelLayout.disable()
        binding.describeYourCarManufacturerLayout.disable()
    }
    
    override fun showSuccess() {
        binding.describeYourCarDescriptionLayout.enable()
        binding.describeYourCarYearLayout.enable()
        binding.describeYourCarModelLayout.enable()
        binding.describeYourCarManufacturerLayout.enable()
    }
    
    override fun showEmpty() {
        // Hides the group of US-specific fields; nothing in this activity shows it again.
        binding.describeYourCarUsFields.visibility = View.GONE
    }
    
    override fun setSaveEnabled(hasError: Boolean) {
        // Shows the manufacturer error hint when hasError is true and clears it with null
        // otherwise; setRefreshing does the same for the year field.
        binding.describeYourCarManufacturerLayout.error =
            if (hasError) getString(R.string.describe_your_car_manufacturer_error_hint) else null
    }
    
    override fun showMessage(countryCode: String) {
        binding.contactSupportView.setCountryCode(countryCode)
    }
    
    override fun setRefreshing(hasError: Boolean) {
        binding.describeYourCarYearLayout.error =
            if (hasError) getString(R.string.describe_your_car_year_error_hint) else null
    }
    
    override fun finishSetup() {
        binding.describeYourCarConfirm.setText(getString(R.string.try_again))
        binding.describeYourCarConfirm.setState(ButtonState.NORMAL)
    }
    
    override fun showSetupStep(productSetupParameters: ProductSetupParameters) {
        startActivity(
            DiscoverNewSS2DeviceActivity.createIntent(this, productSetupParameters),
        )
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so back does not return to these setup screens.
        finishAffinity()
    }
    
    override fun showParameters(productSetupParameters: ProductSetupParameters) {
        startActivity(
            DiscoverNewSS2DeviceActivity.createIntent(this, productSetupParameters),
        )
        // Starts the same screen with the same argument as showSetupStep.
        finishAffinity()
    }
    
    override fun navigateNext() {
        binding.describeYourCarConfirm.setState(ButtonState.LOADING)
    }
    
    override fun hideKeyboard() {
        // Shows a dialog with the cannot-connect-to-OBD message and a dismiss button.
        with(DialogHost(this)) {
            setMessage(R.string.car_type_cant_connect_to_obd)
            setPositiveButton(R.string.dismiss)
            show()
        }
    }
    
    override fun showSummary(
        obdMacAddress: String,
        allowedCarTypes: List<CarType>,
        flow: ObdProductSetupFlow,
        isManual: Boolean,
        parameters: ProductSetupParameters?,
    ) {
        // Passes every argument unchanged to the car type screen, including the allowed car types
        // and the manual flag.
        startActivity(
            DescribeCarTypeActivity.createIntent(
                this,
                obdMacAddress,
                allowedCarTypes,
                flow,
                isManual,
                parameters,
            ),
        )
        finishAffinity()
    }
    
    override fun showWarning(
        manufacturer: String?,
        model: String?,
        year: String?,
    ) {
        binding.describeYourCarManufacturer.setText(manufacturer)
        binding.describeYourCarModel.setText(model)
        // Manufacturer and model are set even when null, but the year is replaced only when
        // present. After setting the text, the dropdown is filled again with the full year list.
        if (year != null) {
            binding.describeYourCarYear.setText(year)
            binding.describeYourCarYear.setSimpleItems(manufacturerYears)
        }
    }
    
    override fun onRetry() {
        binding.describeYourCarConfirm.setText(getString(R.string.continue_button))
        binding.describeYourCarConfirm.setState(ButtonState.NORMAL)
    }
    
    override fun navigateBack() {
        startActivity(MainActivity.createIntent(this))
        finishAffinity()
    }
    
    override fun openFlow(
        flow: ObdProductSetupFlow,
        parameters: ProductSetupParameters?,
    ) {
        startActivity(SetupNotificationSensitivityActivity.createIntent(this, flow, parameters))
        finishAffinity()
    }
    
    companion object {
        fun createIntent(
            context: Context,
            macAddress: String,
            deviceType: DeviceType,
            flow: ObdProductSetupFlow,
            parameters: ProductSetupParameters?,
        ) = Intent(context, DescribeYourCarActivity::class.java).apply {
            // These keys must match the ones read when the presenter is injected. The last extra
            // may be null, which matches its nullable read.
            putExtra("mac", macAddress)
            putExtra("device_type", deviceType)
            putExtra("obd_product_setup_flow", flow)
            putExtra("product_setup_parameters", parameters)
        }
    }
}
