/*
 * Tracks seven prerequisite handlers and turns any sign of change into a fresh combined status.
 * Changes arrive in three ways: broadcasts caught by the receiver that openSettings registers,
 * results from the launchers built in createLauncher, and direct calls to ensureGranted. Each path
 * ends in emitChange, which pushes a signal into changeEvents. buildSettingsIntent maps each
 * signal to a new checkStatus snapshot, and requestPermission routes a launcher to its handler.
 */
package app.prerequisite

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.permission.PermissionRequester
import app.permission.request.BackgroundLocationHandler
import app.permission.request.BatteryOptimisationHandler
import app.permission.request.BluetoothPermissionHandler
import app.permission.request.BluetoothStateHandler
import app.permission.request.LocationPermissionHandler
import app.permission.request.NotificationPermissionHandler
import app.permission.request.Session
import app.prerequisites.PrerequisitesState
import app.prerequisites2.BackgroundLocationLaunchers
import app.prerequisites2.BatteryLaunchers
import app.prerequisites2.BluetoothLauncher
import app.prerequisites2.LocationLaunchers
import app.prerequisites2.NearbyDevicesLaunchers
import app.prerequisites2.NotificationLaunchers
import app.prerequisites2.PrerequisitesLaunchers
import app.prerequisites2.ScheduleExactAlarmLauncher
import androidx.activity.result.ActivityResultCaller
import app.prerequisites2.FetchSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.atomic.AtomicBoolean

class PrerequisiteManagerImpl(
    appContext: Context,
    disabledBatteryOptimisationPrerequisite: BatteryOptimisationHandler,
    enabledBluetoothPrerequisite: BluetoothStateHandler,
    notificationPrerequisite: NotificationPermissionHandler,
    locationPermissionPrerequisite: LocationPermissionHandler,
    backgroundLocationPermissionPrerequisite: BackgroundLocationHandler,
    nearbyDevicesPermissionPrerequisite: BluetoothPermissionHandler,
    scheduleExactAlarmPermissionPrerequisite: Session
) : PermissionRequester {

    /**
     * Each parameter is kept under a shorter name; go by the type rather than the name, e.g.
     * exactAlarmPrerequisite holds the Session passed in.
     */
    private val context = appContext
    private val batteryOptimisationPrerequisite = disabledBatteryOptimisationPrerequisite
    private val bluetoothPrerequisite = enabledBluetoothPrerequisite
    private val notificationPrerequisite = notificationPrerequisite
    private val locationPermissionPrerequisite = locationPermissionPrerequisite
    private val backgroundLocationPrerequisite = backgroundLocationPermissionPrerequisite
    private val nearbyDevicesPrerequisite = nearbyDevicesPermissionPrerequisite
    private val exactAlarmPrerequisite = scheduleExactAlarmPermissionPrerequisite

    /**
     * Set to true by the first openSettings call, so the receivers are registered at most once per
     * instance.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Carries bare change signals, not states. replay = 1 keeps the latest signal for a collector
     * that subscribes later, and tryEmit does not suspend, so receiver and launcher callbacks
     * outside coroutines can use it.
     */
    private val changeEvents = MutableSharedFlow<Unit>(replay = 1)

    companion object {
        // Used both as the action that sendChangeBroadcast sends and as the extra filter that
        // createChangeFilter adds, so launcher results reach every receiver registered in this
        // package.
        const val INTENT_ACTION_PREREQUISITES_CHANGE =
            "com.pelrano.selterix.feature.prerequisite.api.intent.action.PREREQUISITIES_CHANGE"
    }

    /**
     * Joins the filters reported by each of the seven handlers and appends the filter for the
     * custom action, giving one list of intents that may mean a prerequisite changed.
     */
    private fun createChangeFilter(): List<IntentFilter> {
        val changeIntentFilter = IntentFilter(INTENT_ACTION_PREREQUISITES_CHANGE)
        return listOf(
            batteryOptimisationPrerequisite,
            bluetoothPrerequisite,
            notificationPrerequisite,
            exactAlarmPrerequisite,
            locationPermissionPrerequisite,
            backgroundLocationPrerequisite,
            nearbyDevicesPrerequisite
        ).flatMap(PermissionHandler::getIntentFilters) + changeIntentFilter
    }

    private fun emitChange() {
        changeEvents.tryEmit(Unit)
    }

    /**
     * Serves as the result callback of every launcher. It updates collectors here first, then
     * notifies the package; where openSettings has run, the broadcast comes back through the
     * receiver and emits a second signal.
     */
    private fun doUpdateAndSendBroadcast() {
        emitChange()
        sendChangeBroadcast()
    }

    private fun sendChangeBroadcast() {
        val intent = Intent().apply {
            setPackage(context.packageName)
            action = INTENT_ACTION_PREREQUISITES_CHANGE
        }
        context.sendBroadcast(intent)
    }

    /**
     * Requests nothing itself; it only makes active collectors of buildSettingsIntent recheck the
     * status.
     */
    override suspend fun ensureGranted() {
        emitChange()
    }

    override fun openSettings() {
        // compareAndSet checks and sets in one atomic step, so of two racing calls exactly one
        // registers and the other throws.
        if (!initialized.compareAndSet(false, true)) {
            throw IllegalStateException("PrerequisiteManager is already initialized in App process")
        }
        // The same receiver object is registered once per filter; whichever filter matches, it
        // only emits a change signal.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitChange()
            }
        }
        // Any broadcast related to a prerequisite triggers a fresh state check
        createChangeFilter().forEach { filter ->
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // Emits once after registration so collectors recheck without waiting for the first
        // broadcast.
        emitChange()
    }

    override suspend fun requestPermission(context: Context, launcher: FetchSource) {
        // Picks the handler by the launcher's runtime type, matching the launcher kind that
        // handler built in createLauncher.
        when (launcher) {
            is BatteryLaunchers ->
                batteryOptimisationPrerequisite.requestBatteryOptimisation(context, launcher)

            is BluetoothLauncher ->
                bluetoothPrerequisite.requestBluetoothState(context, launcher)

            is NotificationLaunchers ->
                notificationPrerequisite.trigger(context, launcher)

            is ScheduleExactAlarmLauncher ->
                exactAlarmPrerequisite.requestScheduleExactAlarmPermission(context, launcher)

            is LocationLaunchers ->
                locationPermissionPrerequisite.trigger(context, launcher)

            is BackgroundLocationLaunchers ->
                backgroundLocationPrerequisite.requestBackgroundLocation(context, launcher)

            is NearbyDevicesLaunchers ->
                nearbyDevicesPrerequisite.trigger(context, launcher)
        }
    }

    /**
     * Each handler registers its launchers on the caller with doUpdateAndSendBroadcast as the
     * callback, so every finished request triggers a recheck and a broadcast.
     */
    override fun createLauncher(caller: ActivityResultCaller): PrerequisitesLaunchers {
        return PrerequisitesLaunchers(
            batteryOptimisationPrerequisite.registerLauncher(caller, ::doUpdateAndSendBroadcast),
            bluetoothPrerequisite.registerLauncher(caller, ::doUpdateAndSendBroadcast),
            notificationPrerequisite.createLauncherSet(caller, ::doUpdateAndSendBroadcast),
            exactAlarmPrerequisite.registerLauncher(caller, ::doUpdateAndSendBroadcast),
            locationPermissionPrerequisite.createLauncherSet(caller, ::doUpdateAndSendBroadcast),
            backgroundLocationPrerequisite.registerLaunchers(caller, ::doUpdateAndSendBroadcast),
            nearbyDevicesPrerequisite.createLauncherSet(caller, ::doUpdateAndSendBroadcast)
        )
    }

    /**
     * onStart's own signal produces the first state at once, and a replayed signal may then cause
     * a second check. mapLatest cancels a check that is still running when a new signal arrives,
     * so a burst of three signals usually yields only the last state.
     */
    override fun buildSettingsIntent(context: Context): Flow<PrerequisitesState> {
        return changeEvents
            .onStart { emit(Unit) }
            .mapLatest { checkStatus(context) }
    }

    /**
     * Queries the seven handlers one after another and packs the results into one snapshot.
     * Nothing is cached, so every call reads them all again.
     */
    override suspend fun checkStatus(context: Context): PrerequisitesState {
        val disabledBatteryOptimisationState =
            batteryOptimisationPrerequisite.isIgnoringBatteryOptimizations(context)
        val bluetoothState =
            bluetoothPrerequisite.isBluetoothEnabled(context)
        val notificationState =
            notificationPrerequisite.checkRequiredPermissionState(context)
        val scheduleExactAlarmPermissionState =
            exactAlarmPrerequisite.checkScheduleExactAlarmPermission(context)
        val locationPermissionState =
            locationPermissionPrerequisite.checkRequiredPermissionState(context)
        val backgroundLocationPermissionState =
            backgroundLocationPrerequisite.getBackgroundLocationState(context)
        val nearbyDevicesPermissionState =
            nearbyDevicesPrerequisite.checkRequiredPermissionState(context)

        return PrerequisitesState(
            disabledBatteryOptimisationState = disabledBatteryOptimisationState,
            bluetoothState = bluetoothState,
            notificationState = notificationState,
            scheduleExactAlarmPermissionState = scheduleExactAlarmPermissionState,
            locationPermissionState = locationPermissionState,
            backgroundLocationPermissionState = backgroundLocationPermissionState,
            nearbyDevicesPermissionState = nearbyDevicesPermissionState
        )
    }
}
