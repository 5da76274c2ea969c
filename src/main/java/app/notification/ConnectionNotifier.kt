/*
 * Builds the ongoing, silent notification that reports whether the car is connected; tapping it
 * opens the splash screen through an immutable PendingIntent.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.alert.channel.Permanent
import app.resources.ResourceProvider
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity

class ConnectionNotifier(
  private val resources: ResourceProvider,
  private val context: Context
) {

  /**
   * Posts to the Permanent channel; setOnlyAlertOnce and the cleared sound, vibration and defaults
   * keep rebuilt notifications from alerting again.
   */
  fun buildNotification(connected: Boolean): Notification {
    return NotificationCompat.Builder(context, Permanent.name)
      .setContentTitle(resources.getString(R.string.selterix_notification_title_android))
      .setSmallIcon(R.drawable.ic_notification_branded)
      .setSound(null)
      .setDefaults(0)
      .setOngoing(true)
      .setOnlyAlertOnce(true)
      .setContentIntent(
        PendingIntent.getActivity(
          context, 0, SplashActivity.createIntent(context),
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
      )
      .setVibrate(null)
      .setContentText(
        if (connected) {
          // The connected flag changes only the content text; everything else stays the same.
          resources.getString(R.string.connected_to_car)
        } else {
          resources.getString(R.string.not_connected)
        }
      ).build()
  }
}
