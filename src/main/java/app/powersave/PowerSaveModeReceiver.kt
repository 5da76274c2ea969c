/*
 * Watches the system power-save broadcast and keeps a single notification in step with the current
 * power-save state. It is registered and unregistered against a Context by its owner. On every
 * change it reads PowerManager and either posts the power-saving notification and records an
 * analytics event, or cancels that notification. Its dependencies come from Koin on first use.
 */
package app.powersave

import alert.events.PowerSavingModeAlertEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.alert.channel.NotificationId
import app.extension.notifyIfPermitted
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tracking2.AnalyticsTracker

class PowerSaveModeReceiver : BroadcastReceiver(), KoinComponent {

    private val powerManager: PowerManager by inject()

    private val notificationManager: NotificationManagerCompat by inject()

    private val analytics: AnalyticsTracker by inject()

    private val notificationFactory: PowerSavingNotificationFactory by inject()

    fun register(context: Context) {
        ContextCompat.registerReceiver(
            context,
            this,
            POWER_SAVE_FILTER,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unregister(context: Context) {
        // Android throws if this receiver is not currently registered, so calls must pair with
        // register.
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The state is read from PowerManager at delivery time rather than from the intent.
        if (powerManager.isPowerSaveMode) {
            notificationManager.notifyIfPermitted(
                context = context,
                notificationId = NotificationId.POWER_SAVING_ON.code,
                notification = notificationFactory.buildNotification()
            )
            analytics.track(PowerSavingModeAlertEvent())
        } else {
            // The same id as the posted notification, so the alert disappears once power saving
            // ends.
            notificationManager.cancel(NotificationId.POWER_SAVING_ON.code)
        }
    }

    companion object {
        private val POWER_SAVE_FILTER = IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED")
    }
}
