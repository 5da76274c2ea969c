/*
 * Runs one shared connection attempt per device identifier and reports its progress as
 * DeviceConnection statuses. connect builds a pipeline of search, first usable device, connect and
 * watch, pushing each stage into a BehaviorSubject; the subject merged with that pipeline is the
 * stream handed out. observeConnection caches this stream in a map under a lock and counts
 * subscribers, so the entry is removed when the last one disposes.
 */
package cz.obtano.bleconnect

import timber.log.Timber
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.IsConnectable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

internal class BluetoothDeviceConnectionManager {

    class ConnectionTimeoutError : TimeoutException("Connection timeout")

    private val lock = Any()
    private val connectionObservableMap = ConcurrentHashMap<DeviceIdentifier, Observable<DeviceConnection>>()

    /**
     * The work is shared, so it runs once however often the returned stream is subscribed, and ends
     * (dropping the link) when the last subscriber leaves. Each subscriber first gets Disconnected, then
     * the latest status, so one joining after Connected (a read's getConnection) gets the connection.
     */
    private fun connect(
        identifier: DeviceIdentifier,
        connector: AutoconnectConnector,
        watcher: ConnectionWatcher,
    ): Observable<DeviceConnection> {
        /**
         * Only the pipeline below writes here and the subject is never completed, so the status
         * stream ends only through a pipeline error or disposal.
         */
        val subject = BehaviorSubject.create<DeviceConnection>()

        val logger = Timber.tag("BLEx/${identifier.macAddress}")

        // Search, connect and watch; progress is pushed into the subject
        val terminated = Observable.just(true)
            .doOnNext { logger.d("Starting connection ${connector.javaClass}") }
            .flatMap {
                // Pushed before searching is subscribed, so Searching always precedes any Found.
                subject.onNext(DeviceConnection.Searching(identifier))
                connector.searching(identifier)
            }
            .flatMap { searching ->
                when (searching) {
                    is AutoconnectConnector.SearchingResult.Scanned -> {
                        val connectable =
                            searching.scanResult.isConnectable == IsConnectable.CONNECTABLE
                        subject.onNext(
                            DeviceConnection.Found(
                                identifier,
                                connectable,
                                searching.scanResult.rssi,
                                searching.scanResult.scanRecord,
                            )
                        )

                        val rxBleDevice =
                            searching.scanResult.bleDevice
                        // Non-connectable advertisements still report Found with their rssi but
                        // are dropped, so take(1) waits for the first connectable or passive
                        // device.
                        if (connectable) {
                            Observable.just(rxBleDevice)
                        } else {
                            Observable.empty<RxBleDevice>()
                        }
                    }

                    is AutoconnectConnector.SearchingResult.PassiveSearching -> {
                        Observable.just(searching.rxBleDevice)
                    }
                }
            }
            .take(1)
            .flatMap { rxBleDevice ->
                subject.onNext(DeviceConnection.Connecting(identifier, rxBleDevice))
                // take(1) has already disposed the search, so only one device is connected; the
                // pair keeps the device for the Connected status.
                connector.connect(rxBleDevice).map { Pair(rxBleDevice, it) }
            }
            .flatMap { (rxBleDevice, connection) ->
                subject.onNext(DeviceConnection.Connected(identifier, rxBleDevice, connection))
                // The watcher's stream holds the link for as long as it runs; its items are
                // dropped by ignoreElements, and only its end or error matters.
                watcher.watch(rxBleDevice, connection)
            }
            .doOnError { error ->
                val errorMessage = when (error) {
                    is ConnectionTimeoutError -> "Connection timeout"
                    else -> "${error.javaClass.name} ${error.message}"
                }
                // Runs before the error goes downstream, so subscribers see
                // DisconnectedWithFailure and then the error, which ends their status stream.
                subject.onNext(DeviceConnection.DisconnectedWithFailure(identifier, errorMessage))
            }
            .doOnDispose {
                logger.d("Connection disposed")
            }
            .doOnTerminate {
                logger.d("Connection terminated")
            }
            .ignoreElements()
            .toObservable<DeviceConnection>()
            .share()

        // Status stream, which also drives the connection work above
        return subject
            .startWith(DeviceConnection.Disconnected(identifier))
            .mergeWith(terminated)
            .doOnDispose {
                logger.d("Connection status disposed")
            }
            .doOnTerminate {
                logger.d("Connection status terminated")
            }
    }

    fun destroy() {
        synchronized(lock) {
            // A later observeConnection for the same device then builds a new attempt, even if an
            // old one is still subscribed.
            connectionObservableMap.clear()
        }
    }

    fun observeConnection(
        deviceIdentifier: DeviceIdentifier,
        autoconnectConnector: AutoconnectConnector,
        connectionWatcher: ConnectionWatcher,
    ): Observable<DeviceConnection> {
        // Under the lock, concurrent callers for one identifier get the same cached stream instead
        // of each starting a search.
        return synchronized(lock) {
            connectionObservableMap[deviceIdentifier] ?: run {
                // Changed only under the same lock as the map, so a lookup and a removal are
                // ordered against each other.
                val subscribers = AtomicInteger()
                // subscribeOn(Schedulers.io()) starts the subscription, and so the search and
                // connect work, on an io thread.
                val subscribeOn = connect(
                    deviceIdentifier,
                    autoconnectConnector,
                    connectionWatcher,
                )
                    .doOnSubscribe {
                        synchronized(lock) {
                            subscribers.incrementAndGet()
                        }
                    }
                    .doOnDispose {
                        // The last subscriber's disposal removes the entry, so a later observer starts
                        // a new attempt.
                        synchronized(lock) {
                            if (subscribers.decrementAndGet() == 0) {
                                connectionObservableMap.remove(deviceIdentifier)
                            }
                        }
                    }.subscribeOn(Schedulers.io())
                // With the lock held the entry is absent here, so putIfAbsent returns null and the
                // new stream is returned.
                connectionObservableMap.putIfAbsent(
                    deviceIdentifier,
                    subscribeOn,
                ) ?: subscribeOn
            }
        }
    }
}
