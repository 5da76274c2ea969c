/*
 * Decides which prerequisite warning to show and posts or cancels it under fixed notification ids.
 * checkAndNotify is the entry point. When the readiness checker reports ready, it clears every
 * warning; otherwise it reads one PrerequisitesState from the permission requester and hands it to
 * handleState. The show helpers take notifications from PrerequisiteNotificationFactory and track
 * an AlertEvent for each alert. clearStaleNotifications is public so callers can drop warnings
 * without a check.
 */
package prerequisite.notifications

import alert.events.AlertEvent
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.channel.NotificationId
import app.extension.notifyIfPermitted
import app.permission.PermissionRequester
import app.prerequisites.PrerequisitesState
import app.variant.ColorVariant
import app.variant.SizeVariant
import kotlinx.coroutines.flow.firstOrNull
import aldedex.ReadinessChecker
import tracking2.AnalyticsTracker

class PrerequisiteNotifier(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val insufficientPrerequisiteNotificationFactory: PrerequisiteNotificationFactory,
    private val tracker: AnalyticsTracker,
    private val selteRixCanCommunicateWithDeviceUseCase: ReadinessChecker,
    private val prerequisiteManager: PermissionRequester,
) {
    private fun cancelNotifications(vararg notifications: NotificationId) {
        notifications.forEach { notificationManagerCompat.cancel(it.code) }
    }

    /**
     * Runs the Bluetooth branch first, and every outcome there cancels both location ids. Each
     * location alert then cancels BLUETOOTH_OFF, so at most one of the three warnings is left
     * posted. Example: SizeOptionA with ColorOptionF first posts BLUETOOTH_OFF, then replaces it
     * with LOCATION_OFF.
     */
    private fun handleState(state: PrerequisitesState) {
        when (state.bluetoothState) {
            // SizeOptionB is the only Bluetooth state that raises no alert, and it also clears
            // both location warnings before the second branch runs.
            SizeVariant.SizeOptionB -> cancelAllPrerequisiteNotifications()
            SizeVariant.SizeOptionA,
            SizeVariant.SizeOptionC,
            SizeVariant.SizeOptionD,
            -> showBluetoothOffAlert()
        }
        // Only ColorOptionF and ColorOptionG raise an alert. The other five constants clear both
        // location warnings and leave any Bluetooth warning in place.
        when (state.locationPermissionState) {
            ColorVariant.ColorOptionF -> showLocationOffAlert()
            ColorVariant.ColorOptionE,
            ColorVariant.ColorOptionA,
            ColorVariant.ColorOptionB,
            ColorVariant.ColorOptionC,
            ColorVariant.ColorOptionD,
            -> cancelLocationNotifications()
            ColorVariant.ColorOptionG -> showLocationPermissionsOffAlert()
        }
    }

    private fun cancelAllPrerequisiteNotifications() {
        cancelNotifications(
            NotificationId.BLUETOOTH_OFF,
            NotificationId.LOCATION_OFF,
            NotificationId.LOCATION_PERMISSIONS_OFF,
        )
    }

    private fun cancelLocationNotifications() {
        cancelNotifications(NotificationId.LOCATION_OFF, NotificationId.LOCATION_PERMISSIONS_OFF)
    }

    /**
     * Clears the location warnings first so a Bluetooth warning never sits beside one. The event
     * is tracked right after the post call, whatever that call did.
     */
    private fun showBluetoothOffAlert() {
        cancelNotifications(NotificationId.LOCATION_OFF, NotificationId.LOCATION_PERMISSIONS_OFF)
        postNotification(NotificationId.BLUETOOTH_OFF, insufficientPrerequisiteNotificationFactory.bluetoothOffNotification())
        tracker.track(AlertEvent("alert bluetooth off"))
    }

    private fun showLocationPermissionsOffAlert() {
        cancelNotifications(NotificationId.BLUETOOTH_OFF, NotificationId.LOCATION_PERMISSIONS_OFF)
        postNotification(
            NotificationId.LOCATION_PERMISSIONS_OFF,
            insufficientPrerequisiteNotificationFactory.locationPermissionsOffNotification(),
        )
        tracker.track(AlertEvent("alert location off"))
    }

    private fun showLocationOffAlert() {
        cancelNotifications(NotificationId.BLUETOOTH_OFF, NotificationId.LOCATION_OFF)
        postNotification(NotificationId.LOCATION_OFF, insufficientPrerequisiteNotificationFactory.locationOffNotification())
        tracker.track(AlertEvent("alert location off"))
    }

    private fun postNotification(
        notificationId: NotificationId,
        notification: Notification,
    ) {
        // Uses the id's code as the Android notification id, so posting the same NotificationId
        // again replaces the earlier notification instead of adding a second one.
        notificationManagerCompat.notifyIfPermitted(context, notificationId.code, notification)
    }

    /**
     * Suspends until the requester's flow emits once or completes. An empty flow gives null, and
     * the method then returns with current notifications left as they are.
     */
    suspend fun checkAndNotify() {
        if (selteRixCanCommunicateWithDeviceUseCase.isReady()) {
            clearStaleNotifications()
            return
        }
        val state = prerequisiteManager.buildSettingsIntent(context).firstOrNull() ?: return
        handleState(state)
    }

    /**
     * Cancelling an id that is not posted has no effect, so this can run on every pass whether or
     * not any warning is showing.
     */
    fun clearStaleNotifications() {
        cancelAllPrerequisiteNotifications()
        cancelLocationNotifications()
    }
}
