/*
 * Hosts a gallery of UI widgets that can be tried by hand. Selectable cards flip their selected
 * state on tap, and the info card shows a toast for each of its three click targets. The car
 * manufacturer field opens a picker through an activity-result contract and shows the returned
 * text. The description chooser lists the PreviewItem names; the picked item either asks the
 * presenter for a dialog, opens the monthly checklist, or builds a Material dialog here. The
 * presenter comes from the Koin activity scope, is attached in onCreate and is detached in
 * onDestroy.
 */
package com.pelrano.selterix.ss3.ui.components

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.ui.base.BaseActivity
import app.ui.binding.ComponentPreviewBinding
import app.ui.contract.HomePresenter
import app.ui.contract.MainView
import com.pelrano.selterix.R
import com.pelrano.selterix.ss3.ui.dialog.CustomSelectionDialog
import com.pelrano.selterix.ss3.ui.home.ChooseCarDescriptionDialog
import com.pelrano.selterix.ui.checklist.monthly.MonthlyCheckListActivity
import com.pelrano.selterix.ui.common.carmanufacturers.CarManufacturersContract
import com.pelrano.selterix.ui.common.dialog.BasicDialogFragment
import com.pelrano.selterix.ui.common.feedback.FeedbackDialogView
import com.pelrano.selterix.ui.common.infocard.InfoCard
import com.pelrano.selterix.ui.common.selectable.SelectableCard
import com.pelrano.selterix.ui.main.AlertDialogFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

// This allows previewing of components.
class ComponentsPreviewActivity : BaseActivity(), MainView, AndroidScopeComponent {

    /**
     * With thread-safety mode NONE, the binding must only be read on the main thread. It is
     * inflated on first access, which happens at setContentView in onCreate, before any listener
     * reads a view from it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ComponentPreviewBinding.inflate(layoutInflater)
    }
    /**
     * Koin ties this scope to the activity's lifecycle, so HomePresenter resolved from it lives as
     * long as this screen.
     */
    override val scope: Scope by activityScope()

    // The scope is taken when the activity is constructed, the presenter is resolved on first use.
    private val presenter: HomePresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<HomePresenter>()
    }

    /**
     * Android requires result launchers to be registered before the activity starts, so this is
     * done as a field initializer. setHeaderText ignores a null result and leaves the current text
     * unchanged.
     */
    private val carManufacturerLauncher =
        registerForActivityResult(CarManufacturersContract(), ::setHeaderText)

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, ComponentsPreviewActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
        // The presenter is attached before the listeners are set, so any click that asks it for a
        // dialog reaches an attached presenter.
        initPresenter()
        setupListeners()
        // This card is disabled after the listeners are wired, so it shows the disabled look while
        // keeping a listener.
        binding.selectableCardDisabled.isEnabled = false
    }

    private fun setupListeners() {

        binding.carManufacturer.setOnClickListener { launchCarManufacturerPicker(it) }
        binding.selectableCardEnabled.setCardOnClickListener { toggleSelectedCardOne(it) }
        binding.selectableCardPlainWithCheckmark.setCardOnClickListener { toggleSelectedCardTwo(it) }
        binding.selectableCardWithContent.setCardOnClickListener { toggleSelectedCardThree(it) }

        binding.dialogSelection.setOnClickListener { showDescriptionChooser(it) }
        binding.componentPreviewInfoCard.apply {
            onCardClick = { showCardClickToast(it) }
            onMainButtonClick = { showMainButtonToast(it) }
            onSupportingButtonClick = { showSupportingButtonToast(it) }
        }
    }

    override fun onDestroy() {
        // The view is detached before super.onDestroy so the presenter no longer holds this
        // activity once it is destroyed.
        presenter.detachView()
        super.onDestroy()
    }

    private fun launchCarManufacturerPicker(view: View) {
        carManufacturerLauncher.launch(Unit)
    }

    override fun showError(countryCode: String) {
        binding.contactSupport.setCountryCode(countryCode)
    }

    override fun navigate(dialogSpec: AlertDialogFactory.DialogSpec) {
        // If a BasicDialogFragment with the same tag already exists, for example after a quick
        // double tap, no second copy is shown.
        val fragment = supportFragmentManager.findFragmentByTag(dialogSpec.tag)
        if (fragment !is BasicDialogFragment) {
            val dialogFragment = BasicDialogFragment.create(dialogSpec)
            dialogFragment.setListener(object : BasicDialogFragment.ButtonClickListener {
                override fun onPositiveClick() {
                    // Each button hands the spec's own payload back to that spec's function, so
                    // the caller decides what a click does.
                    dialogSpec.positiveFunction.invoke(dialogSpec.payload)
                }

                override fun onNegativeClick() {
                    dialogSpec.negativeFunction.invoke(dialogSpec.payload)
                }
            })
            dialogFragment.show(supportFragmentManager, dialogSpec.tag)
        }
    }

    private fun initPresenter() {
        presenter.attachView(this)
    }

    private fun setHeaderText(result: String?) {
        result?.let { binding.carManufacturer.setText(it) }
    }

    private fun showDescriptionChooser(view: View) {
        // The options are the enum names, so PreviewItem.valueOf in onSelected maps a pick back to
        // its entry. The list follows declaration order, and renaming an entry changes its label
        // here.
        val dialogOptions = PreviewItem.entries.map {
            it.name
        }
        val descriptionDialog = ChooseCarDescriptionDialog.newInstance(dialogOptions)
        descriptionDialog.setListener(
            object : CustomSelectionDialog.Listener<String> {
                // Cancelling closes the chooser without calling handleItemSelection.
                override fun onCancelled() = descriptionDialog.dismiss()
                override fun onSelected(value: String) {
                    // The selection is handled before dismissing, so any dialog or activity it
                    // starts opens while the chooser is still attached.
                    handleItemSelection(PreviewItem.valueOf(value))
                    descriptionDialog.dismiss()
                }
            })
        descriptionDialog.showDialog(supportFragmentManager)
    }


    private fun showRateDialog() {
        // The content comes from a layout resource, and both buttons only close the dialog.
        MaterialAlertDialogBuilder(this)
            .setView(R.layout.view_feedback_review_dialog)
            .setPositiveButton(R.string.view_rate_on_play_store_dialog_rate)
            { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.cancel_dialog) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showFirmwareUpdateDialog() {
        val builder = MaterialAlertDialogBuilder(this)

        builder.setTitle(R.string.device_detail_firmware_update)
        builder.setMessage(R.string.dialog_new_firmware_available)

        builder.setPositiveButton(R.string.dialog_new_firmware_update) { dialog, _ -> dialog.dismiss() }
        builder.setNegativeButton(R.string.dismiss) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    private fun showFeedbackDialog() {
        val view = FeedbackDialogView(this)

        val builder = MaterialAlertDialogBuilder(this)
        builder.setView(view)
        // Because the dialog cannot be cancelled, Send and Cancel are the only ways to close it.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.feedback_dialog_send) { dialog, _ ->
            showRateDialog()
            val ratingValue = view.rating
            val message = view.reviewMessage
            // The toast shows two lines: the rating on the first and the typed message on the
            // second.
            Toast.makeText(this, "Rating: $ratingValue\nMessage: $message", Toast.LENGTH_SHORT)
                .show()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.cancel_dialog) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()

    }

    private fun showMainButtonToast(it: InfoCard) {
        Toast.makeText(this, "Main button click", Toast.LENGTH_SHORT).show()
    }

    private fun showSupportingButtonToast(it: InfoCard) {
        Toast.makeText(this, "Supporting button click", Toast.LENGTH_SHORT).show()
    }

    private fun showCardClickToast(it: InfoCard) {
        Toast.makeText(this, "Card click", Toast.LENGTH_SHORT).show()
    }

    private fun onNavigateBack(view: View) {
        finish()
    }

    private fun toggleSelectedCardOne(it: SelectableCard) {
        // All three toggle handlers flip the card's own isSelected flag. Selecting one card does
        // not clear the others.
        it.isSelected = !it.isSelected
    }

    private fun toggleSelectedCardTwo(it: SelectableCard) {
        it.isSelected = !it.isSelected
    }

    private fun toggleSelectedCardThree(it: SelectableCard) {
        it.isSelected = !it.isSelected
    }

    private fun handleItemSelection(item: PreviewItem) {
        // Keep one branch per PreviewItem entry so every option in the chooser leads somewhere.
        when (item) {
            // The first four entries only call the presenter; any dialog it asks for may come back
            // through navigate.
            PreviewItem.BUCKLED_TO_LONG -> presenter.showUpdateDialog()
            PreviewItem.TEMPERATURE_HIGH -> presenter.showAlertDialog()
            PreviewItem.TEMPERATURE_LOW -> presenter.showPromoDialog()
            PreviewItem.UNBUCKLED -> presenter.showNoticeDialog()
            PreviewItem.MONTHLY_CHECKLIST -> {
                startActivity(MonthlyCheckListActivity.createIntent(this))
            }
            PreviewItem.FIRMWARE_UPDATE -> showFirmwareUpdateDialog()
            PreviewItem.FEEDBACK -> showFeedbackDialog()
        }
    }

    /**
     * The declaration order sets the order of the chooser's options, and the names double as their
     * labels.
     */
    private enum class PreviewItem {
        BUCKLED_TO_LONG,
        TEMPERATURE_HIGH,
        TEMPERATURE_LOW,
        UNBUCKLED,
        MONTHLY_CHECKLIST,
        FIRMWARE_UPDATE,
        FEEDBACK
    }

}
