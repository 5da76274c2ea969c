/*
 * Turns three app-internal family alert broadcasts into timed events for a
 * SensorSessionController. startListening stores the controller and registers one non-exported
 * receiver for the three actions. For each broadcast, the child id is read from the JSON in the
 * "data" extra. A hide, warning or notified event, stamped with the clock's current instant, is
 * then passed to the controller's setListener. Broadcasts whose id cannot be parsed are dropped,
 * events are skipped by the safe call while no controller is stored, and stopListening is meant to
 * follow a matching startListening.
 */
package app.alerts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.commands.Location
import app.commands.TimedEvent
import app.device3.SensorSessionController
import app.extension.requireStringExtra
import app.notification.IntentAlertParser
import java.time.Clock
import java.util.UUID
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class FamilyAlertReceiver(private val context: Context, private val clock: Clock) {
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.pelrano.selterix.family_hide_warning") {
                // A null id means the JSON could not be parsed or lacked the id key, so the
                // broadcast ends here with no event.
                val childId = parseChildId(intent) ?: return
                aggregate?.setListener(
                    TimedEvent.ZensaBexFamilyHideWarningEvent(clock.instant(), childId)
                )
            } else if (intent.action == "com.pelrano.selterix.family_show_warning") {
                val childId = parseChildId(intent) ?: return
                val alertData = IntentAlertParser.parseFamilyAlert(intent)
                aggregate?.setListener(
                    TimedEvent.ZensaBexFamilyWarningEvent(
                        clock.instant(),
                        childId,
                        alertData.title,
                        alertData.body,
                        if (alertData.latitude == null || alertData.longitude == null) {
                            null
                        } else {
                            Location(alertData.latitude, alertData.longitude)
                        },
                        alertData.address,
                        alertData.carDescription,
                        alertData.authorName,
                        alertData.children
                    )
                )
            } else if (intent.action == "com.pelrano.selterix.family_notified") {
                val childId = parseChildId(intent) ?: return
                aggregate?.setListener(
                    TimedEvent.ZensaBexFamilyNotifiedEvent(clock.instant(), childId)
                )
            }
        }
    }

    /**
     * Set by startListening and not cleared by stopListening, so once set it stays non-null.
     */
    private var aggregate: SensorSessionController? = null

    /**
     * Reads the "childLeftBehindId" string from the JSON object in the "data" extra; a
     * JSONException is logged and turned into null, and only that exception type is caught here.
     */
    fun parseChildId(message: Intent): UUID? {
        val data = message.requireStringExtra("data")
        try {
            val json = JSONObject(data)
            return UUID.fromString(json.getString("childLeftBehindId"))
        } catch (e: JSONException) {
            Logger.d(e)
            return null
        }
    }

    fun startListening(aggregate: SensorSessionController) {
        this.aggregate = aggregate
        val filter = IntentFilter()
        filter.addAction("com.pelrano.selterix.family_hide_warning")
        filter.addAction("com.pelrano.selterix.family_show_warning")
        filter.addAction("com.pelrano.selterix.family_notified")
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching onReceive.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun stopListening() {
        context.unregisterReceiver(receiver)
    }
}
