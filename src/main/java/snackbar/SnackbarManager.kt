/*
 * Turns a stream of device and prerequisite state into a queue of indefinite snackbars on one
 * anchor view, showing at most one at a time. attach collects the combined state while the
 * lifecycle is resumed and routes each value on the main thread to the handle* methods. Those
 * methods add or remove models in pendingModels by resource id. showNextSnackbar then picks the
 * highest-priority pending model and shows it once the anchor has a measured size, replacing any
 * visible snackbar. Nothing appears until attach has set an anchor and setActive(true) has been
 * called.
 */
package snackbar

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.extension.disableSwipeOnLayout
import app.extension.styleSnackbar
import app.extensions.toSpanned
import app.permission.PermissionRequester
import app.prerequisites.PrerequisitesState
import app.variant.ColorVariant
import app.variant.DensityVariant
import app.variant.LayoutVariant
import app.variant.MotionVariant
import app.variant.SizeVariant
import app.variant.ThemeVariant
import app.voice.Stopper
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.snackbar.SnackbarModel
import com.pelrano.selterix.data.model.snackbar.SnackbarModelOptions
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import selterix.state.ObserveSettingsStateUseCase
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Fields are plain and unsynchronized; attach switches to Dispatchers.Main.immediate before any
 * handler touches them.
 */
class SnackbarManager(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val observeStateViewUseCase: ObserveSettingsStateUseCase,
    private val prerequisiteManager: PermissionRequester,
    private val soothingHandlesWithStatesUseCase: Stopper
) {
    /**
     * Null until attach, and null again after DESTROYED, which turns showNextSnackbar into a
     * no-op.
     */
    private var anchorView: View? = null
    private var currentSnackbar: Snackbar? = null
    private var currentModel: SnackbarModel? = null
    /**
     * Starts false, so models queue up but none is shown until setActive(true).
     */
    private var isActive = false
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Holds at most one model per resource id; mutableMapOf keeps insertion order, which settles
     * ties in findHighestPriorityModel.
     */
    private val pendingModels = mutableMapOf<Int, SnackbarModel>()
    /**
     * Holds a listener still waiting for a measured anchor, so that a newer showNextSnackbar call
     * can remove it first.
     */
    private var pendingLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * distinctUntilChanged compares with this data class's equality, so a state is handled only
     * when a flag or a prerequisite value differs.
     */
    private data class CurrentDeviceState(
        val isSelteRixDeviceAdded: Boolean,
        val isEvreRoDeviceAdded: Boolean,
        val prerequisitesState: PrerequisitesState
    )

    /**
     * Deactivating only dismisses the visible snackbar; pending models remain and reappear on
     * reactivation.
     */
    fun setActive(active: Boolean) {
        isActive = active
        if (active) {
            showNextSnackbar()
        } else {
            dismissIfShown()
        }
    }

    fun attach(view: View) {
        anchorView = view

        // repeatOnLifecycle cancels the block below RESUMED and restarts it on each resume, so
        // ensureGranted runs once per resume.
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                prerequisiteManager.ensureGranted()
            }
        }

        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // combine emits only after all three flows have produced a value, then on each new
                // value paired with the latest of the others.
                val currentStateFlow = combine(
                    observeStateViewUseCase().distinctUntilChanged(),
                    soothingHandlesWithStatesUseCase(),
                    prerequisiteManager.buildSettingsIntent(context)
                ) { deviceStateSettings, soothingHandles, prerequisitesState ->
                    CurrentDeviceState(
                        isSelteRixDeviceAdded = deviceStateSettings.registeredDevices.isNotEmpty(),
                        isEvreRoDeviceAdded = soothingHandles.isNotEmpty(),
                        prerequisitesState = prerequisitesState
                    )
                }.distinctUntilChanged()

                // Collection runs on Dispatchers.IO, but handling moves to the main thread because
                // the handlers create views and mutate the fields.
                currentStateFlow.withRetry().collect { state ->
                    withContext(Dispatchers.Main.immediate) {
                        // Notification is handled for every state, so the no-device branch below
                        // never clears its snackbar.
                        handleNotificationState(state.prerequisitesState.notificationState)

                        // Bluetooth matters for either device type, but battery, location and
                        // exact alarm only for a SelteRix device.
                        if (state.isSelteRixDeviceAdded || state.isEvreRoDeviceAdded) {
                            handleBluetoothState(state.prerequisitesState.bluetoothState)

                            if (state.isSelteRixDeviceAdded) {
                                handleBatteryState(state.prerequisitesState.disabledBatteryOptimisationState)
                                handleLocationState(state.prerequisitesState.locationPermissionState, state.prerequisitesState.backgroundLocationPermissionState)
                                handleExactAlarmState(state.prerequisitesState.scheduleExactAlarmPermissionState)
                            }
                        } else {
                            dismissSnackbarIds(
                                R.id.snackbar_ignore_battery_optimizations_off,
                                R.id.snackbar_bluetooth_off,
                                R.id.snackbar_location_permission_missing,
                                R.id.snackbar_location_off,
                                R.id.snackbar_schedule_exact_alarm_permission_missing
                            )
                        }
                    }
                }
            }
        }

        // On DESTROYED the snackbar and anchor are dropped and the observer unregisters itself.
        val observer = LifecycleEventObserver { _, event ->
            if (event.targetState == Lifecycle.State.DESTROYED) {
                clearCurrentSnackbar()
                lifecycleObserver?.let { lifecycle.removeObserver(it) }
            }
        }
        lifecycle.addObserver(observer)
        lifecycleObserver = observer
    }

    /**
     * pendingModels is kept, but with anchorView null nothing more can be shown.
     */
    private fun clearCurrentSnackbar() {
        currentSnackbar?.dismiss()
        currentSnackbar = null
        currentModel = null
        anchorView = null
    }

    private fun showNextSnackbar() {
        val view = anchorView ?: return
        if (!isActive) return

        val topModel = findHighestPriorityModel()
        // Also returns when both are null, meaning nothing pending and nothing recorded as shown.
        if (topModel?.id == currentModel?.id) return

        dismissIfShown()
        // Removing the earlier listener means only the latest choice of model can be shown.
        pendingLayoutListener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        pendingLayoutListener = null

        if (topModel != null) {
            view.requestLayout()
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Snackbar.make needs a measured parent, so zero-sized layouts are skipped and
                    // the listener stays registered.
                    if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        pendingLayoutListener = null
                        // The model may have been removed between scheduling and layout; in that
                        // case nothing is shown.
                        if (!pendingModels.containsKey(topModel.id)) return

                        val snackbar = Snackbar.make(view, topModel.text, Snackbar.LENGTH_INDEFINITE)
                        snackbar.styleSnackbar()

                        if (!topModel.options.dismissable) {
                            snackbar.disableSwipeOnLayout()
                        }

                        // A tap on any snackbar opens the permissions activity at CancelStep,
                        // whatever the model.
                        snackbar.view.setOnClickListener {
                            view.context.startActivity(
                                SingleActivityPermissionsActivity.createIntent(
                                    view.context,
                                    PermissionSetupStep.CancelStep
                                )
                            )
                        }
                        snackbar.show()
                        // currentModel is set only here, so until layout completes a repeat call
                        // with the same top model schedules a fresh listener instead of returning
                        // early.
                        currentSnackbar = snackbar
                        currentModel = topModel
                    }
                }
            }.also { pendingLayoutListener = it })
        }
    }

    /**
     * Both fields are cleared only when the snackbar reports itself shown.
     */
    private fun dismissIfShown() {
        if (currentSnackbar?.isShown == true) {
            currentSnackbar?.dismiss()
            currentSnackbar = null
            currentModel = null
        }
    }

    // Retries with an exponential backoff in seconds, capped at maxBackoff.
    private fun Flow<CurrentDeviceState>.withRetry(
        maxBackoff: Duration = 30.seconds
    ): Flow<CurrentDeviceState> =
        retryWhen { cause, attempt ->
            Logger.e(cause, "Error observing Snackbar state")
            // attempt starts at 0, so waits are 1, 2, 4, 8 and 16 seconds; attempt 5 gives 32,
            // capped to 30, as are all later ones.
            val delayDuration = 2.0.pow(attempt.toDouble()).toLong()
                .coerceAtMost(maxBackoff.inWholeSeconds)
                .seconds

            delay(delayDuration)
            // Returning true for every cause makes retries unlimited, and each retry re-collects
            // the combined upstream flow.
            true
        }

    /**
     * LayoutOptionA and LayoutOptionD withdraw the battery snackbar; any other value shows it.
     */
    private fun handleBatteryState(state: LayoutVariant) {
        when (state) {
            is LayoutVariant.LayoutOptionA,
            is LayoutVariant.LayoutOptionD -> {
                removeSnackbar(R.id.snackbar_ignore_battery_optimizations_off)
            }
            else -> {
                showSnackbar(
                    id = R.id.snackbar_ignore_battery_optimizations_off,
                    text = context.getString(R.string.snackbar_ignore_battery_optimizations_off)
                )
            }
        }
    }

    /**
     * SizeOptionD, SizeOptionA and SizeOptionC show this snackbar; any other value withdraws it.
     */
    private fun handleBluetoothState(state: SizeVariant) {
        when (state) {
            is SizeVariant.SizeOptionD,
            is SizeVariant.SizeOptionA,
            is SizeVariant.SizeOptionC -> {
                showSnackbar(
                    id = R.id.snackbar_bluetooth_off,
                    text = context.getString(R.string.snackbar_bluetooth_off)
                )
            }
            else -> {
                removeSnackbar(R.id.snackbar_bluetooth_off)
            }
        }
    }

    private fun handleLocationState(
        colorState: ColorVariant,
        themeState: ThemeVariant
    ) {
        // ColorOptionF shows the location-off snackbar and also fails the check below, so both
        // location snackbars can be pending together.
        when (colorState) {
            is ColorVariant.ColorOptionF -> {
                showSnackbar(
                    id = R.id.snackbar_location_off,
                    text = context.getString(R.string.snackbar_location_off)
                )
            }
            else -> {
                dismissSnackbarIds(R.id.snackbar_location_off)

            }
        }

        when {
            // The permission snackbar is withdrawn only for ThemeOptionC together with
            // ColorOptionE.
            themeState is ThemeVariant.ThemeOptionC && colorState is ColorVariant.ColorOptionE -> {
                dismissSnackbarIds(R.id.snackbar_location_permission_missing)

            }

            else -> {
                showSnackbar(
                    id = R.id.snackbar_location_permission_missing,
                    text = context.getString(R.string.snackbar_location_permissions_off)
                )
            }
        }
    }

    private fun handleExactAlarmState(state: DensityVariant){
        // DensityOptionD and DensityOptionA show this snackbar; other values withdraw it.
        when (state) {
            is DensityVariant.DensityOptionD,
            is DensityVariant.DensityOptionA -> {
                showSnackbar(
                    id = R.id.snackbar_schedule_exact_alarm_permission_missing,
                    text = context.getString(R.string.snackbar_schedule_exact_alarm_permission_off)
                )
            }
            else -> {
                dismissSnackbarIds(R.id.snackbar_schedule_exact_alarm_permission_missing)
            }
        }
    }


    private fun handleNotificationState(state: MotionVariant) {
        // Only BralaTecC withdraws the notification snackbar.
        when (state) {
            is MotionVariant.BralaTecC -> {
                removeSnackbar(R.id.snackbar_notification_off)
            }
            else -> {
                showSnackbar(
                    id = R.id.snackbar_notification_off,
                    text = context.getString(R.string.snackbar_notification_off)
                )
            }
        }
    }

    private fun showSnackbar(id: Int, text: String) {
        // Priority and dismissable come from SnackbarModelOptions by id, so handlers pass only id
        // and text.
        val options = SnackbarModelOptions.getOptions(id)
        val model = SnackbarModel(
            id = id,
            text = text.toSpanned(),
            options = options
        )
        enqueueSnackbar(model)
    }

    private fun enqueueSnackbar(model: SnackbarModel) {
        // The first model for an id is kept, so a later text for a pending id is ignored.
        if (!pendingModels.containsKey(model.id)) {
            pendingModels[model.id] = model
        }
        showNextSnackbar()
    }

    /**
     * Dismisses the snackbar showing this id but promotes no other; that waits for the next
     * showNextSnackbar call.
     */
    private fun removeSnackbar(id: Int) {
        pendingModels.remove(id)
        if (currentModel?.id == id) {
            currentSnackbar?.dismiss()
            currentModel = null
        }
    }

    private fun dismissSnackbarIds(vararg ids: Int) {
        ids.forEach { id ->
            removeSnackbar(id)
        }
    }

    private fun findHighestPriorityModel(): SnackbarModel? {
        // maxByOrNull returns null for an empty map and the first maximum on ties, so the earliest
        // inserted id wins among equal priorities.
        return pendingModels.values
            .maxByOrNull { it.options.priority }
    }
}
