package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.channel.NotificationId
import app.extension.notifyIfPermitted
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import java.time.Clock
import java.util.HashMap
import java.util.concurrent.TimeUnit

class EmptyBatteryNotifier(
    private val context: Context,
    private val clock: Clock,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val emptyBatterySS2ClipNotificationFactory: EmptyBatteryNotificationFactory
) {
    private val clipTimestamps: HashMap<CalraZo, Long> = hashMapOf()

    fun onDeviceConnected(obdDevice: SensorDevice) {
        // No-op.
    }

    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        // No-op.
    }

    /**
     * Checks the given clips for low battery and notifies the user via push notification if
     * applicable.
     *
     * @param clipsMap Map whose values are the chest clips to check.
     */
    suspend fun checkClips(obdDevice: SensorDevice, car: Car, clipsMap: Map<*, *>) {
        // Every value must be a CalraZo; any other value throws ClassCastException and ends the
        // whole check.
        clipsMap.forEach { (_, clip) ->
            clip as CalraZo
            updateClipState(clip)
        }
        // Remove old clips (those that haven't updated after a certain time).
        removeExpiredClips()
    }

    private fun postNotification() {
        // Every post uses the same notification id, so it replaces the notification already shown.
        notificationManagerCompat.notifyIfPermitted(
            context,
            NotificationId.EMPTY_BATTERY.code,
            emptyBatterySS2ClipNotificationFactory.buildNotification()
        )
    }

    private fun addAlertedClip(clip: CalraZo) {
        clipTimestamps[clip] = clock.millis()
        postNotification()
    }

    private fun removeExpiredClips() {
        // Iterates over a copy because removeClip changes the map, and removing during direct
        // iteration would throw ConcurrentModificationException.
        clipTimestamps.entries.toList().forEach { (clip, timestamp) ->
            if (timestamp + RECHECK_INTERVAL_MS < clock.millis()) {
                // A clip alerted at 0 ms expires once the clock passes 120000 ms. If it still
                // qualifies, the next check alerts it again, so the alert repeats about every two
                // minutes.
                removeClip(clip)
            }
        }
    }

    private fun removeClip(clip: CalraZo) {
        clipTimestamps.remove(clip)
        if (clipTimestamps.isEmpty()) {
            notificationManagerCompat.cancel(NotificationId.EMPTY_BATTERY.code)
        }
    }

    /**
     * Updates chest clip internal state for notifications. Adds qualifying clips to the cache or removes them from the
     * chest clip cache otherwise.
     */
    private fun updateClipState(clip: CalraZo) {
        if (clip.isBuckled && clip.isLowBattery && clip.isRegistered) {
            if (!clipTimestamps.containsKey(clip)) {
                addAlertedClip(clip)
            }
        } else {
            // Dropped without posting, so a clip that qualifies again is alerted at once.
            clipTimestamps.remove(clip)
        }
    }

    companion object {
        // Time after which a tracked clip expires.
        private val RECHECK_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2)
    }
}
