/*
 * Turns each connection-state update for a sensor device into a CarConnectionStatus holding the
 * device MAC, the car VIN and the connected flag. Each state pair from the device store starts a
 * new car lookup through switchMap, which drops the lookup for the previous state. The car stream
 * is then paired with that unchanged state before mapping.
 */
package sensor.usecase

import app.obd.sync.ObdDataProcessor
import app.obd.sync.SensorDeviceManager
import app.rx.ErrorLoggingObservable
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.data.model.internal.CarConnectionStatus
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

/**
 * Combines the connection state of each sensor device with the car reported
 * for it, falling back to an empty car when the car stream fails.
 */
class CarConnectionStatusUseCase(
    private val sensorDeviceStore: SensorDeviceManager,
    private val bluetoothCarStore: ObdDataProcessor,
) : ErrorLoggingObservable<CarConnectionStatus>() {

    fun withDefaults(): CarConnectionStatusUseCase {
        return this
    }

    /**
     * Only the first car has to arrive within CAR_TIMEOUT_MS, because later items wait on a
     * never-ending indicator. If no car arrives within 5000 ms, the stream fails with a timeout
     * error, which onErrorReturn turns into Car.EMPTY.
     */
    override fun upstream(): Observable<CarConnectionStatus> =
        sensorDeviceStore.observeState()
            .switchMap { pair ->
                Observables.combineLatest(
                    Observable.just(pair),
                    bluetoothCarStore.observeCar(pair.first)
                        .timeout(
                            Observable.timer(CAR_TIMEOUT_MS, TimeUnit.MILLISECONDS),
                            { Observable.never<Long>() }
                        )
                        .onErrorReturn(::emptyCar)
                )
            }
            .map(::toConnectionStatus)

    companion object {
        private const val CAR_TIMEOUT_MS = 5000L

        // The throwable is ignored, so every kind of error maps to the same empty car.
        private fun emptyCar(throwable: Throwable): Car {
            return Car.EMPTY
        }

        private fun toConnectionStatus(
            pair: Pair<Pair<SensorDevice, Boolean>, Car>
        ): CarConnectionStatus {
            val (sensorPair, car) = pair

            return CarConnectionStatus(
                obdMac = sensorPair.first.macAddress,
                carVin = car.vin,
                isConnected = sensorPair.second
            )
        }
    }
}
