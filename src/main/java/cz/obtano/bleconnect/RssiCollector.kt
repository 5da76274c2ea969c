package cz.obtano.bleconnect

import Ne.O_2
import Uf.b_2
import tf.s_2
import java.util.concurrent.TimeUnit

/**
 * Keeps one shared list of connections and reads them one at a time in turn, so only one
 * connection is read per step.
 */
class RssiCollector(
    private val requestIntervalMilliseconds: Long = 1500L,
) {

    private var listenersCount = 0
    private val rxBleConnections = mutableListOf<Connection>()

    private val publisher = b_2.B1<MeasuredRssiValue>()

    private val observing = s_2.u0(requestIntervalMilliseconds, TimeUnit.MILLISECONDS)
        .c0 {
            synchronized(rxBleConnections) {
                // Taking the head and re-adding it rotates the list, so each step picks a
                // different connection; an empty list yields no connection.
                rxBleConnections.removeFirstOrNull()?.also {
                    rxBleConnections.add(it) // move it to the end of the queue
                }
            }
                ?.let { s_2.v0(it) } ?: s_2.W()
        }
        .c0 { currentConnection ->
            if (listenersCount == 0) {
                // No read is made while listenersCount is 0.
                s_2.W()
            } else {
                currentConnection.rxBleConnection
                    .f()
                    .N(5L, TimeUnit.SECONDS)
                    .U()
                    .P {
                        // a connection whose RSSI read failed is dropped
                        rxBleConnections.removeAll { connection ->
                            connection.deviceIdentifier == currentConnection.deviceIdentifier
                        }
                    }
                    .w0 { MeasuredRssiValue(currentConnection.deviceIdentifier, it) }
                    .E0(s_2.W())
            }
        }
        .W0 {
            publisher.b(it)
        }

    fun addConnection(deviceIdentifier: DeviceIdentifier, bleConnection: O_2) {
        synchronized(rxBleConnections) {
            // Drop any older entry for the same device first, so each identifier appears at most
            // once and its newest connection is the one read.
            rxBleConnections.removeAll { it.deviceIdentifier == deviceIdentifier }
            rxBleConnections.add(Connection(deviceIdentifier, bleConnection))
        }
    }

    fun dispose() {
        observing.dispose()
    }

    fun observe(): s_2<MeasuredRssiValue> = publisher
        .S { listenersCount++ }
        .M { listenersCount-- }

    fun removeConnection(deviceIdentifier: DeviceIdentifier) {
        synchronized(rxBleConnections) {
            rxBleConnections.removeAll { it.deviceIdentifier == deviceIdentifier }
        }
    }

    private data class Connection(
        val deviceIdentifier: DeviceIdentifier,
        val rxBleConnection: O_2,
    )

    data class MeasuredRssiValue(
        val deviceIdentifier: DeviceIdentifier,
        val value: Int,
    )
}
