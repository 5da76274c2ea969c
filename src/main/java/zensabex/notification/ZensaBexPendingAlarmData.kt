/*
 * Carries one step of the alert's state through an alarm broadcast. writeToIntent flattens it into
 * intent extras and fromIntent rebuilds it, so the key names in the two methods must stay
 * identical. Location extras are written only when an address exists, and reading back keys off
 * the presence of the address extra.
 */
package zensabex.notification

import android.content.Intent
import com.pelrano.selterix.data.model.notification.AddressGps
import app.extension.requireStringExtra
import app.extension.requireStringArrayListExtra

data class ZensaBexPendingAlarmData(
    val childNames: List<String>,
    val spokenNotificationsEnabled: Boolean,
    val addressGps: AddressGps?,
    val sequence: Int,
    val zensaBexId: String,
    val firstNotificationTimestamp: Long
) {

    fun writeToIntent(intent: Intent): Intent {
        return intent.apply {
            putStringArrayListExtra("child_names", ArrayList(childNames))
            putExtra("spoken_notifications_enabled", spokenNotificationsEnabled)
            putExtra("sequence", sequence)
            putExtra("child_alone_id", zensaBexId)
            putExtra("first_notification_timestamp", firstNotificationTimestamp)
            addressGps?.let {
                putExtra("gps_latitude", it.gpsLat)
                putExtra("gps_longitude", it.gpsLon)
                // The presence of this key is the signal fromIntent uses to rebuild the address.
                putExtra("address", it.toString())
            }
        }
    }

    companion object {

        fun fromIntent(intent: Intent): ZensaBexPendingAlarmData {
            return ZensaBexPendingAlarmData(
                intent.requireStringArrayListExtra("child_names"),
                intent.getBooleanExtra("spoken_notifications_enabled", false),
                if (intent.extras?.containsKey("address") == true) {
                    AddressGps(
                        intent.getDoubleExtra("gps_latitude", -1.0),
                        intent.getDoubleExtra("gps_longitude", -1.0),
                        intent.getStringExtra("address")
                    )
                } else {
                    null
                },
                intent.getIntExtra("sequence", -1),
                intent.requireStringExtra("child_alone_id"),
                intent.getLongExtra("first_notification_timestamp", -1L)
            )
        }
    }

}
