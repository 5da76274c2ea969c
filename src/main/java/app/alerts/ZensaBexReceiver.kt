/*
 * Connects the child-alone notification actions to a SensorSessionController. The create methods
 * build immutable broadcast PendingIntents, tied to the app's package, for the acknowledge,
 * disable and open-map actions. The receiver that startListening registers handles those same
 * three actions. Acknowledge and disable become timed events for the stored controller, while
 * open-map launches a map activity directly. stopListening is meant to follow a matching
 * startListening.
 */
package app.alerts

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.commands.TimedEvent
import app.device3.SensorSessionController
import app.extension.requireStringExtra
import app.intent.IntentFactory
import zensabex.notification.ZensaBexPendingAlarmData
import java.time.Clock
import java.time.Duration

class ZensaBexReceiver(private val context: Context, private val clock: Clock) {
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.pelrano.selterix.CHILD_ALONE_ACKNOWLEDGE_ACTION") {
                val childId = intent.requireStringExtra("child_alone_id")
                aggregate?.setListener(
                    TimedEvent.ZensaBexAcknowledge(clock.instant(), childId)
                )
            } else if (intent.action == "com.pelrano.selterix.CHILD_ALONE_DISABLE_ACTION") {
                // Each disable request carries a fixed five-minute duration alongside the current
                // instant.
                val duration = Duration.ofMinutes(5)
                aggregate?.setListener(
                    TimedEvent.UserTemporarilyDisabledZensaBexEvent(clock.instant(), duration)
                )
            } else if (intent.action == "com.pelrano.selterix.CHILD_ALONE_OPEN_MAP_ACTION") {
                val data = ZensaBexPendingAlarmData.fromIntent(intent)
                // Without a GPS position there is nothing to show, so the open-map action does
                // nothing.
                data.addressGps?.let { gps ->
                    val intent = IntentFactory.mapIntent(gps.gpsLat, gps.gpsLon)
                    // NEW_TASK is needed because the activity is started from the receiver's
                    // context rather than from an activity; CLEAR_TASK clears any existing task
                    // the activity would join.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        }
    }

    private var aggregate: SensorSessionController? = null

    /**
     * The device id travels in the "child_alone_id" extra, which onReceive reads back to build the
     * acknowledge event.
     */
    fun createAcknowledgeIntent(deviceId: String): PendingIntent {
        val intent = Intent("com.pelrano.selterix.CHILD_ALONE_ACKNOWLEDGE_ACTION")
        intent.putExtra("child_alone_id", deviceId)
        // Setting the package limits the broadcast to receivers inside this app.
        intent.`package` = context.packageName
        // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with the same request code and
        // action, so only the newest extras stay valid; the three actions use request codes 114,
        // 118 and 117.
        return PendingIntent.getBroadcast(context, 114, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun createDisableIntent(): PendingIntent {
        val intent = Intent("com.pelrano.selterix.CHILD_ALONE_DISABLE_ACTION")
        intent.`package` = context.packageName
        return PendingIntent.getBroadcast(context, 118, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun createOpenMapIntent(data: ZensaBexPendingAlarmData): PendingIntent {
        val intent = Intent("com.pelrano.selterix.CHILD_ALONE_OPEN_MAP_ACTION")
        // The alarm data goes into the extras so that onReceive can rebuild it with fromIntent.
        data.writeToIntent(intent)
        intent.`package` = context.packageName
        return PendingIntent.getBroadcast(context, 117, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun startListening(aggregate: SensorSessionController) {
        this.aggregate = aggregate
        val filter = IntentFilter()
        filter.addAction("com.pelrano.selterix.CHILD_ALONE_ACKNOWLEDGE_ACTION")
        filter.addAction("com.pelrano.selterix.CHILD_ALONE_DISABLE_ACTION")
        filter.addAction("com.pelrano.selterix.CHILD_ALONE_OPEN_MAP_ACTION")
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun stopListening() {
        context.unregisterReceiver(receiver)
    }

    companion object
}
