/*
 * Tracks whether the Bluetooth adapter is on and exposes this as a StateFlow<Boolean>. The value
 * is seeded from the adapter at construction, and initialize must be called before any live
 * updates arrive. initialize attaches a lifecycle observer that registers a broadcast receiver for
 * adapter state changes on ON_START and unregisters it on ON_STOP. Between ON_STOP and the next
 * ON_START the flow can therefore hold a stale value.
 */
package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BluetoothStateMonitor(
    private val lifecycle: Lifecycle,
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter
) : StateHolder {

    private val enabledState = MutableStateFlow(bluetoothAdapter.isEnabled)
    override val state: StateFlow<Boolean> = enabledState.asStateFlow()

    /**
     * The adapter is re-read first so that a change made since construction is not lost. Adding
     * the observer then replays the lifecycle's current state to it, so if the lifecycle is
     * already started the receiver registers at once.
     */
    override fun initialize() {
        enabledState.value = bluetoothAdapter.isEnabled

        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * ON_DESTROY detaches the observer, so after that no further start or stop events toggle the
     * receiver.
     */
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> registerStateReceiver()
                Lifecycle.Event.ON_STOP -> unregisterStateReceiver()
                Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
                else -> Unit
            }
        }
    }

    private fun registerStateReceiver() {
        // ContextCompat handles the export flag on every API level; this action is sent by the
        // system, not by this app.
        ContextCompat.registerReceiver(
            context,
            stateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    private fun unregisterStateReceiver() {
        try {
            context.unregisterReceiver(stateReceiver)
        } catch (e: Exception) {
            // The receiver may not be registered.
        }
    }

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.hasExtra(BluetoothAdapter.EXTRA_STATE)) {
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF
                )
                // TURNING_ON and TURNING_OFF fall through unmatched, so the flow changes only when
                // a transition has completed.
                when (state) {
                    BluetoothAdapter.STATE_ON -> enabledState.value = true
                    BluetoothAdapter.STATE_OFF -> enabledState.value = false
                }
            }
        }
    }
}
