/*
 * Hosts the app's main screen as the passive view for MainPresenter: the presenter decides what to
 * show and calls back into the navigation, dialog and update methods here, while user actions and
 * incoming intents are forwarded to it. Bottom-navigation item ids are MainPresenter.MainSection
 * values, so a tap goes to navigateToSection and returns as one of the fragment-swap calls. Launch
 * intents, new intents and in-app broadcasts all reach presenter.handleIntent. The presenter is
 * attached in onCreate before any intent is handled and detached in onDestroy. The broadcast
 * receiver is registered only between onResume and onPause.
 */
package com.pelrano.selterix.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.notification.FamilyAlertData
import com.pelrano.selterix.ss3.ui.dialog.CustomSelectionDialog
import com.pelrano.selterix.ss3.ui.home.ChooseCarDescriptionDialog
import com.pelrano.selterix.ui.common.dialog.BasicDialogFragment
import com.pelrano.selterix.ui.common.feedback.FeedbackDialogView
import com.pelrano.selterix.ui.debug.DebugFragment
import com.pelrano.selterix.ui.firmwareupdate.FirmwareUpdateActivity
import com.pelrano.selterix.ui.home.familychildalone.FamilyZensaBexActivity
import com.pelrano.selterix.ui.home.root.HomeFragment
import com.pelrano.selterix.ui.home.settings.SettingsFragment
import com.pelrano.selterix.ui.manuals.list.ManualsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.commands.RegionCode
import app.ui.binding.ActivityMainBinding
import androidx.activity.enableEdgeToEdge
import kotlin.LazyThreadSafetyMode
import logging.Logger
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import snackbar.SnackbarManager
import app.selterix.usecase.FirmwareUpdateChecker
import com.pelrano.selterix.ui.main.AlertDialogFactory
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainView

class MainActivity : BaseActivity(), MainView, AndroidScopeComponent {

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TASK combined with FLAG_ACTIVITY_NEW_TASK clears the existing task,
         * so this activity becomes its new root.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }

    // --- Fields ---
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Broadcasts matching these actions are passed to presenter.handleIntent by the receiver built
     * in onCreate.
     */
    private val intentFilter = IntentFilter().apply {
        addAction("forgotten_kid_category_with_location_identifier")
        addAction("forgotten_kid_category_without_location_identifier")
        addAction("com.pelrano.selterix.family_show_warning")
        addAction("com.pelrano.selterix.family_hide_warning")
        addAction("com.pelrano.selterix.SHOW_DIALOG_SS2_CLIP_UNBUCKLED")
        addAction("com.pelrano.selterix.SHOW_DIALOG_SS3_CLIP_UNBUCKLED")
        addAction("com.pelrano.selterix.CHOOSE_CAR_DESCRIPTION")
    }

    /**
     * The Koin scope follows this activity's lifecycle; presenter and navigationController are
     * resolved from it on first access, so they are never used before onCreate runs.
     */
    override val scope: Scope by activityScope()

    internal val presenter: MainPresenter by scope.inject()

    private val navigationController: SnackbarManager by scope.inject()

    /**
     * Both Play Core managers are created lazily on first use, because the activity context is
     * needed to build them.
     */
    private val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(this)
    }

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    // Assigned in onCreate.
    private lateinit var broadcastReceiver: BroadcastReceiver

    // The result of the in-app update flow is not used.
    private val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    // --- Navigation ---
    override fun showEmptyState() {
        // Committing a transaction after state is saved throws IllegalStateException, so the swap
        // is skipped then, but navigationController.setActive still runs. The four fragment-swap
        // methods share this pattern and differ only in the fragment class and the flag.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.commit {
                replace(R.id.main_container, SettingsFragment::class.java, null)
            }
        }
        navigationController.setActive(true)
    }

    override fun navigateToSplash() {
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.commit {
                replace(R.id.main_container, ManualsFragment::class.java, null)
            }
        }
        navigationController.setActive(false)
    }

    override fun navigateToDevices() {
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.commit {
                replace(R.id.main_container, DebugFragment::class.java, null)
            }
        }
        navigationController.setActive(false)
    }

    override fun refreshDevices() {
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.commit {
                replace(R.id.main_container, HomeFragment::class.java, null)
            }
        }
        navigationController.setActive(true)
    }

    override fun addDebugMenuItem() {
        // The item id is the DEBUG section value, so selecting it goes through navigateToSection
        // like the items added in onCreate.
        binding.bottomNavigation.menu.add(0, MainPresenter.MainSection.DEBUG.value, 0, "Debug")
            .setIcon(R.drawable.ic_new_family)
    }

    override fun showError(tag: String) {
        // Removes the fragment registered under this tag if there is one; with no match nothing
        // happens.
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        if (existingFragment != null) {
            supportFragmentManager.commit {
                remove(existingFragment)
            }
        }
    }

    override fun navigateTo(dialogSpec: AlertDialogFactory.DialogSpec) {
        val currentFragment = supportFragmentManager.findFragmentByTag(dialogSpec.tag)
        // A dialog already shown under the same tag is not shown a second time, so repeated
        // presenter calls do not stack duplicates.
        if (currentFragment is BasicDialogFragment) return
        val fragment = BasicDialogFragment.create(dialogSpec)
        // Both buttons pass dialogSpec.payload to the matching function from the spec, so the
        // presenter receives the same payload it supplied.
        val listener = object : BasicDialogFragment.ButtonClickListener {
            override fun onPositiveClick() {
                dialogSpec.positiveFunction.invoke(dialogSpec.payload)
            }
            override fun onNegativeClick() {
                dialogSpec.negativeFunction.invoke(dialogSpec.payload)
            }
        }
        fragment.setListener(listener)
        fragment.show(supportFragmentManager, dialogSpec.tag)
    }

    override fun showDialog(firmwareUpdate: FirmwareUpdateChecker.FirmwareUpdate) {
        // Each RegionCode maps to the matching OBD device type, for example RegionCode.EU becomes
        // DeviceType.OBD_EU, before the update screen is opened.
        val deviceType = when (firmwareUpdate.deviceType) {
            RegionCode.US -> DeviceType.OBD_US
            RegionCode.EU -> DeviceType.OBD_EU
        }
        startActivity(
            FirmwareUpdateActivity.createIntent(
                this,
                firmwareUpdate.macAddress,
                deviceType,
                firmwareUpdate.firmware,
                false
            )
        )
    }

    // --- Android lifecycle ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Reading binding here triggers the lazy inflation, and the later menu and container
        // access relies on that.
        setContentView(binding.root)

        // Each item id is a MainSection value, and onBottomNavItemSelected passes it to the
        // presenter unchanged.
        binding.bottomNavigation.menu.add(0, MainPresenter.MainSection.HOME.value, 0,
            getString(R.string.home_title)).setIcon(R.drawable.ic_bottom_navigation_home_icon_selector)
        binding.bottomNavigation.menu.add(0, MainPresenter.MainSection.MANUALS.value, 0,
            getString(R.string.manuals)).setIcon(R.drawable.ic_bottom_navigation_manuals_icon_selector)
        binding.bottomNavigation.menu.add(0, MainPresenter.MainSection.SETTINGS.value, 0,
            getString(R.string.settings_title)).setIcon(R.drawable.ic_bottom_navigation_settings_icon_selector)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            onBottomNavItemSelected(item)
        }

        // Attached before handleIntent so that the presenter can already call back into this view
        // while handling the launch intent.
        presenter.attachView(this)

        val intent = getIntent()
        if (intent != null) {
            presenter.handleIntent(intent)
        }

        // Assigned here, before onResume first registers it; onPause and onResume depend on this
        // field already being set.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    presenter.handleIntent(intent)
                }
            }
        }

        checkForAppUpdate()

        // Runs last, once the layout is set and the presenter has handled the launch intent.
        navigationController.attach(binding.mainContainer)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so that the presenter cannot reach the view while it is
        // being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to the running instance follows the same presenter path as the
        // launch intent.
        presenter.handleIntent(intent)
    }

    override fun onPause() {
        // Unregisters the receiver registered in onResume, so broadcasts are handled only while
        // the activity is in the foreground.
        unregisterReceiver(broadcastReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    // --- App update ---
    private fun checkForAppUpdate() {
        // Only the success result is handled; a failed query triggers no callback here.
        appUpdateManager.getAppUpdateInfo()
            .addOnSuccessListener { appUpdateInfo ->
                handleUpdateInfo(appUpdateInfo)
            }
    }

    // Only high-priority updates that can be installed immediately are forwarded to the presenter.
    private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        // Play update priority runs from 0 to 5, so this passes only for 4 or 5. For example, an
        // available update with priority 4 and IMMEDIATE allowed is forwarded, while the same
        // update with priority 3 is not.
        val isUpdateRequired =
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
                appUpdateInfo.updatePriority() > 3

        if (isUpdateRequired) {
            presenter.handleAppUpdate(appUpdateInfo)
        }
    }

    override fun showUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
        // Starts the immediate, full-screen Play update flow through updateLauncher, whose result
        // callback is empty.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            updateLauncher,
            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        )
    }

    // --- Dialogs ---
    override fun showRateOnPlayStoreDialog() {
        MaterialAlertDialogBuilder(this)
            .setView(R.layout.view_feedback_review_dialog)
            .setPositiveButton(R.string.view_rate_on_play_store_dialog_rate) { dialog, _ ->
                onRateOnStoreClicked(dialog)
            }
            .setNegativeButton(R.string.cancel_dialog) { dialog, _ ->
                onRateCancelClicked(dialog)
            }
            .show()
    }

    override fun showFirmwareUpdateDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.device_detail_firmware_update)
            .setMessage(R.string.dialog_new_firmware_available)
            .setPositiveButton(R.string.dialog_new_firmware_update) { dialog, _ ->
                onUpdateConfirmed(dialog)
            }
            .setNegativeButton(R.string.dismiss) { dialog, _ ->
                onDismissClicked(dialog)
            }
            .show()
    }

    override fun showFeedbackDialog() {
        val feedbackDialogView = FeedbackDialogView(this)
        // Not cancelable, so the dialog closes only through its two buttons, each of which calls
        // its own handler.
        MaterialAlertDialogBuilder(this)
            .setView(feedbackDialogView)
            .setCancelable(false)
            .setPositiveButton(R.string.feedback_dialog_send) { dialog, _ ->
                onFeedbackSendClicked(feedbackDialogView, dialog)
            }
            .setNegativeButton(R.string.cancel_dialog) { dialog, _ ->
                onFeedbackCancelClicked(dialog)
            }
            .show()
    }

    override fun showFamilyAlert(familyAlertData: FamilyAlertData) {
        startActivity(FamilyZensaBexActivity.createIntent(this, familyAlertData))
    }

    /**
     * Choosing an entry sends it to the presenter and closes the dialog, while cancelling only
     * closes it.
     */
    override fun showFamilyMembers(carDescriptions: List<String>) {
        val fragment = ChooseCarDescriptionDialog.newInstance(carDescriptions)
        fragment.setListener(object : CustomSelectionDialog.Listener<String> {
            override fun onSelected(selectedItem: String) {
                presenter.sendCarDescription(selectedItem)
                fragment.dismiss()
            }

            override fun onCancelled() {
                fragment.dismiss()
            }
        })
        fragment.showDialog(supportFragmentManager)
    }

    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        // The boolean result tells the bottom navigation whether to show the item as selected.
        return presenter.navigateToSection(item.itemId)
    }

    private fun submitFeedback(rating: Int?, message: String?): Boolean {
        // Feedback is sent only when there is a non-zero rating and a non-null message. For
        // example, rating 0 returns false and rating 5 with a null message returns false, and in
        // both cases nothing reaches the presenter.
        if (rating != null && rating != 0 && message != null) {
            presenter.sendInternalRating(rating, message.toString())
            return true
        }
        return false
    }

    private fun onFeedbackSendClicked(feedbackDialogView: FeedbackDialogView, dialogInterface: DialogInterface) {
        // dismiss is called only when submitFeedback accepted and sent the input.
        if (submitFeedback(feedbackDialogView.rating, feedbackDialogView.reviewMessage)) {
            dialogInterface.dismiss()
        }
    }

    private fun onFeedbackCancelClicked(dialogInterface: DialogInterface) {
        // The presenter is told about the cancellation before the dialog closes.
        presenter.dismissFeedbackDialog()
        dialogInterface.dismiss()
    }

    private fun onUpdateConfirmed(dialogInterface: DialogInterface) {
        // Confirming asks the presenter to proceed with the firmware update; dismissing in
        // onDismissClicked tells the presenter nothing.
        presenter.showNewFirmwareDialog()
        dialogInterface.dismiss()
    }

    private fun onDismissClicked(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun onRateOnStoreClicked(dialogInterface: DialogInterface) {
        // Both rating handlers report the choice to the presenter and then close the dialog.
        presenter.onFeedbackRatingSent()
        dialogInterface.dismiss()
    }

    private fun onRateCancelClicked(dialogInterface: DialogInterface) {
        presenter.onFeedbackCancelled()
        dialogInterface.dismiss()
    }

    // --- Review flow ---
    private fun logReviewError(error: Exception) {
        // Review failures are only logged at debug level and are not shown to the user.
        Logger.d(error)
    }

    private fun launchReviewFlow2(reviewInfo: ReviewInfo) {
        reviewManager.launchReviewFlow(this, reviewInfo)
    }

    override fun requestReview() {
        // Fetching the ReviewInfo is asynchronous, and the review flow can start only from the
        // success callback that delivers it.
        val request = reviewManager.requestReviewFlow()
        request.addOnSuccessListener { reviewInfo ->
            launchReviewFlow2(reviewInfo)
        }
        request.addOnFailureListener { exception ->
            logReviewError(exception)
        }
    }

    fun refreshPresenter() {
        // Public entry point that asks the presenter to reload the car descriptions.
        presenter.loadCarDescriptions()
    }
}
