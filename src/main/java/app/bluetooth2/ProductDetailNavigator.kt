package app.bluetooth2

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

// Polls the GATT client every 100 ms until it reports a connection.
suspend fun waitUntilConnected(gatt: ClientBleGatt): Boolean {
    val delayTime = 100.milliseconds

    // No timeout: this ends only once connected, or when the coroutine is cancelled at delay.
    while (!gatt.isConnected) {
        delay(delayTime)
    }
    return gatt.isConnected
}

// Suspends until the connection state flow emits STATE_DISCONNECTED.
suspend fun waitUntilDisconnected(gatt: ClientBleGatt): Boolean {
    val state = gatt.connectionState.first { it == GattConnectionState.STATE_DISCONNECTED }
    // Always true once reached, because first throws NoSuchElementException if the flow completes
    // without a match.
    return state == GattConnectionState.STATE_DISCONNECTED
}

// Same as above, but yields null right away when there is no client.
suspend fun awaitDisconnectedState(gatt: ClientBleGatt?): GattConnectionState? {
    return gatt?.connectionState?.first { it == GattConnectionState.STATE_DISCONNECTED }
}
