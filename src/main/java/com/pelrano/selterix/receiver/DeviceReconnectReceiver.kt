/*
 * Passes in-app reconnect and unbind broadcasts to callbacks held by the receiver's owner. Callers
 * create it, set onReconnect, then register it and later unregister it with the same context. The
 * companion builds matching intents that are restricted to this package.
 */
package com.pelrano.selterix.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.extension.requireParcelableExtra
import com.pelrano.selterix.data.model.db.SensorDevice

class DeviceReconnectReceiver : BroadcastReceiver() {
    private val filter = IntentFilter()

    var onReconnect: (SensorDevice) -> Unit = {}
    private var onUnbind: () -> Unit = {}

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and the filter already
     * holds both actions from init.
     */
    fun register(context: Context) {
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * unregisterReceiver throws if this instance is not currently registered with that context.
     */
    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    /**
     * Each action maps to one callback, and the reconnect intent must carry the device under
     * "device", as createReconnectIntent does.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.pelrano.selterix.receiver.unbind_store"  -> onUnbind()
            "com.pelrano.selterix.receiver.autoreconnect" ->
                onReconnect(intent.requireParcelableExtra("device", SensorDevice::class.java))
        }
    }

    companion object {
        fun createReconnectIntent(context: Context, obdDevice: SensorDevice): Intent {
            return Intent("com.pelrano.selterix.receiver.autoreconnect")
                .setPackage(context.packageName)
                .putExtra("device", obdDevice)
        }

        fun createUnbindIntent(context: Context): Intent {
            return Intent("com.pelrano.selterix.receiver.unbind_store").setPackage(context.packageName)
        }
    }

    init {
        filter.addAction("com.pelrano.selterix.receiver.autoreconnect")
        filter.addAction("com.pelrano.selterix.receiver.unbind_store")
    }
}
