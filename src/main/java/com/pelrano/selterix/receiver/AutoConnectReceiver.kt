/*
 * Handles a broadcast that carries a device MAC, asks ScheduleReconnect to reconnect that device,
 * and on success rebroadcasts the resulting device to DeviceReconnectReceiver. The broadcast is
 * held open with goAsync until either the success callback or the error callback finishes it. The
 * companion builds the PendingIntent that fires this receiver.
 */
package com.pelrano.selterix.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.extension.requireStringExtra
import com.pelrano.selterix.data.model.db.SensorDevice
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sensor.usecase.ScheduleReconnect

class AutoConnectReceiver : BroadcastReceiver(), KoinComponent {
    private val service: ScheduleReconnect by inject()

    override fun onReceive(context: Context, intent: Intent) {
        val result: PendingResult = goAsync()
        // The "mac" extra is required here, and the intent from createPendingIntent always puts
        // it.
        service.withMacAndReconnectAt(intent.requireStringExtra("mac"), 0L).withErrorLogging().subscribe({
            sendDeviceBroadcast(context, result, it)
        }, {
            logAndFinish(result, it)
        })
    }

    private fun sendDeviceBroadcast(context: Context, result: PendingResult, it: SensorDevice) {
        context.sendBroadcast(DeviceReconnectReceiver.createReconnectIntent(context, it))
        result.finish()
    }

    private fun logAndFinish(result: PendingResult, it: Throwable) {
        Logger.logError(it)
        result.finish()
    }

    companion object {
        fun createPendingIntent(context: Context, obdMacAddress: String): PendingIntent {
            val intent = Intent(context, AutoConnectReceiver::class.java)
                .setAction("com.pelrano.selterix.receiver.autoconnectreset")
                .setData(Uri.parse("autoConnect://$obdMacAddress"))
                .setPackage(context.packageName)
                .putExtra("mac", obdMacAddress)
            // The per-device data URI keeps intents for different MACs distinct even though they
            // share request code 104, and FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
            // for the same MAC.
            return PendingIntent.getBroadcast(
                context,
                104,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
    }
}
