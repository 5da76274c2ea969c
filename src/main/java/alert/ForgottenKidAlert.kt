/*
 * Decides when to post and cancel the forgotten-kid early-warning notification from repeated
 * snapshots of the car and its clips. Only clips that are both buckled and registered count. A
 * stop timer starts once the car has been seen moving and is then alarming, not moving and not
 * started. After more than 4 minutes with clips still counted, the notification is posted.
 * Movement, zero clips, a reset or a disconnect clears the timer and cancels the notification;
 * state is kept once per instance, not per device.
 */
package alert

import alert.events.AlertEvent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.channel.NotificationId
import app.extension.notifyIfPermitted
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import tracking2.AnalyticsTracker
import java.time.Clock
import java.util.concurrent.TimeUnit

class ForgottenKidAlert(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val forgottenKidEarlyWarningNotificationFactory: ForgottenKidNotificationFactory,
    private val tracker: AnalyticsTracker,
    private val clock: Clock,
) {

    private var movingFlag: Boolean? = null
    /**
     * Long.MAX_VALUE means no stop is being timed.
     */
    private var stoppedSinceMillis: Long = Long.MAX_VALUE
    private var alertScheduled = false


    /**
     * Tracks a cancel only when an alert was posted, but always cancels the notification id.
     */
    private fun cancelAlert() {
        if (alertScheduled) {
            tracker.track(AlertEvent("alert vehicle stoped buckled clips canceled"))
            alertScheduled = false
        }
        notificationManagerCompat.cancel(NotificationId.FORGOTTEN_KID_EARLY_WARNING.code)
    }

    private fun scheduleAlert(clipCount: Int) {
        notificationManagerCompat.notifyIfPermitted(
            context,
            NotificationId.FORGOTTEN_KID_EARLY_WARNING.code,
            forgottenKidEarlyWarningNotificationFactory.createNotification(clipCount)
        )
        tracker.track(AlertEvent("alert vehicle stoped buckled clips scheduled"))
        alertScheduled = true
    }

    suspend fun checkBuckledClips(device: SensorDevice, car: Car, map: Map<CalraZoId, CalraZo>) {
        val filteredMap = map.filterValues { it.isBuckled && it.isRegistered }

        val clipCount = filteredMap.size
        val stopped = !car.isMoving && !car.isStarted

        if (car.isMoving) {
            movingFlag = true
        }

        if (car.isAlarming && stopped) {
            // Starts timing only once per stop and only after movement has been seen.
            if (movingFlag == true && clipCount > 0 && stoppedSinceMillis == Long.MAX_VALUE) {
                stoppedSinceMillis = clock.millis()
            }
        }
        // maxOf keeps the overflowed sum from firing while no stop time is set
        val isWaiting4Minutes =
            maxOf(stoppedSinceMillis, stoppedSinceMillis + TimeUnit.MINUTES.toMillis(4)) < clock.millis()
        // Example: a stop recorded at 1,000,000 ms fires on the first check after 1,240,000 ms.
        if (clipCount > 0 && isWaiting4Minutes) {
            movingFlag = false
            // Restarting the timer means the warning is posted again every further 4 minutes while
            // clips stay counted and the car does not move.
            stoppedSinceMillis = clock.millis()
            scheduleAlert(clipCount)
            tracker.track(AlertEvent("alert vehicle stopped buckled clips"))
        }
        // Runs after the posting step, so a call with no clips or a moving car always ends with
        // the timer cleared and the notification cancelled.
        if (car.isMoving || clipCount == 0) {
            stoppedSinceMillis = Long.MAX_VALUE
            cancelAlert()
        }
    }

    /**
     * Performs the same reset as onDeviceDisconnected.
     */
    fun resetState(obdDevice: SensorDevice) {
        movingFlag = false
        stoppedSinceMillis = Long.MAX_VALUE
        cancelAlert()
    }

    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        movingFlag = false
        stoppedSinceMillis = Long.MAX_VALUE
        cancelAlert()
    }

    companion object
}
