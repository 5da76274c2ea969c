/*
 * Polls RSSI from registered BLE connections in turn, one connection per interval tick, and
 * republishes each reading through a shared subject. The connection list is guarded by its own
 * lock, because addConnection and removeConnection edit it while the ticking pipeline rotates it.
 * Reads happen only while observe() has at least one subscriber. Polling starts when the object is
 * built and runs until dispose.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class RssiCollector(
    private val requestIntervalMilliseconds: Long = 1500L,
) {

    @Volatile
    private var listenersCount = 0
    private val rxBleConnections = mutableListOf<Connection>()

    private val publisher = PublishSubject.create<MeasuredRssiValue>()

    /**
     * Each tick takes the head connection and puts it back at the tail, so with three connections
     * at the default 1500 ms each device is read every 4500 ms; an empty list emits nothing on
     * that tick.
     */
    private val observing = Observable.interval(requestIntervalMilliseconds, TimeUnit.MILLISECONDS)
        .flatMap {
            synchronized(rxBleConnections) {
                rxBleConnections.removeFirstOrNull()?.also {
                    rxBleConnections.add(it) // move it to the end of the queue
                }
            }
                ?.let { Observable.just(it) } ?: Observable.empty()
        }
        .flatMap { currentConnection ->
            if (listenersCount == 0) {
                // The rotation still advances while nobody listens; only the read is skipped.
                Observable.empty()
            } else {
                currentConnection.rxBleConnection
                    .readRssi()
                    .timeout(5L, TimeUnit.SECONDS)
                    .toObservable()
                    .doOnError {
                        // a connection whose RSSI read failed is dropped
                        synchronized(rxBleConnections) {
                            // Removal matches by identifier, so a connection re-added under the
                            // same identifier while the read was pending is dropped as well.
                            rxBleConnections.removeAll { connection ->
                                connection.deviceIdentifier == currentConnection.deviceIdentifier
                            }
                        }
                    }
                    .map { MeasuredRssiValue(currentConnection.deviceIdentifier, it) }
                    .onErrorResumeNext(Observable.empty())
            }
        }
        .subscribe {
            publisher.onNext(it)
        }

    fun addConnection(deviceIdentifier: DeviceIdentifier, bleConnection: RxBleConnection) {
        synchronized(rxBleConnections) {
            // Removing first keeps at most one entry per identifier, so the new connection
            // replaces any older one.
            rxBleConnections.removeAll { it.deviceIdentifier == deviceIdentifier }
            rxBleConnections.add(Connection(deviceIdentifier, bleConnection))
        }
    }

    fun dispose() {
        observing.dispose()
    }

    fun observe(): Observable<MeasuredRssiValue> = publisher
        .doOnSubscribe { synchronized(this) { listenersCount++ } }
        .doOnDispose { synchronized(this) { listenersCount-- } }

    fun removeConnection(deviceIdentifier: DeviceIdentifier) {
        synchronized(rxBleConnections) {
            rxBleConnections.removeAll { it.deviceIdentifier == deviceIdentifier }
        }
    }

    private data class Connection(
        val deviceIdentifier: DeviceIdentifier,
        val rxBleConnection: RxBleConnection,
    )

    data class MeasuredRssiValue(
        val deviceIdentifier: DeviceIdentifier,
        val value: Int,
    )
}
