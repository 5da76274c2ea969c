/*
 * Loads a car for the OBD device whose MAC is set through withMacAddress. It reads two
 * characteristics over Bluetooth, parses them into a Car, saves the car and shows its details. The
 * steps run in order: device lookup, VIN bytes, VIN parse, config bytes, type parse, then save and
 * forward. An error at any step ends the Single with that error, and nothing is saved.
 */
package app.obd

import app.device3.SensorDeviceListener
import app.obd.sync.CarDetailRelay
import app.obd.sync.SensorDeviceManager as InternalSensorDeviceStore
import app.obd.sync.ObdDataProcessor
import app.rx.ErrorLoggingSingle
import ble.SensorDeviceManager
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.data.parser.CarParser
import io.reactivex.rxjava3.core.Single

class ObdCarLoader internal constructor(
    private val obdBluetoothAdapter: SensorDeviceManager,
    private val carParser: CarParser,
    private val internalBluetoothCarStore: ObdDataProcessor,
    private val internalSensorDeviceStore: InternalSensorDeviceStore,
    private val carDetailStore: CarDetailRelay,
    private val eventForwarder: SensorDeviceListener
): ErrorLoggingSingle<Car>() {

    private lateinit var macAddress: String

    override fun upstream(): Single<Car> {
        return Single.fromCallable { findDeviceByMac() }
            .flatMap { obdDevice -> loadCarForDevice(obdDevice) }
    }

    fun withMacAddress(macAddress: String): ObdCarLoader {
        this.macAddress = macAddress
        return this
    }

    /**
     * Runs inside fromCallable, so a missing device becomes an IllegalStateException error on the
     * Single rather than a throw at build time.
     */
    private fun findDeviceByMac(): SensorDevice {
        return internalSensorDeviceStore.getDevice(macAddress) ?:
            throw IllegalStateException("No device found with mac: $macAddress")
    }

    /**
     * Config bytes are fetched only after the VIN is parsed, because parseType adds to the car
     * that parseVin built.
     */
    private fun loadCarForDevice(obdDevice: SensorDevice): Single<Car> {
        return Single.fromPublisher(obdBluetoothAdapter.fetchCharacteristicD(obdDevice).toFlowable())
            .flatMap { parseVinAsync(it) }
            .flatMap { modifiedCar ->
                readCarForDevice(obdDevice, modifiedCar)
            }
            .doOnSuccess { car ->
                saveAndForwardCar(obdDevice, car)
            }
    }

    private fun readCarForDevice(device: SensorDevice, modifiedCar: Car): Single<Car> {
        return Single.fromPublisher(obdBluetoothAdapter.fetchConfig(device).toFlowable())
            .flatMap { parseCarFromBytes(modifiedCar, it) }
    }

    private fun parseCarFromBytes(car: Car, bytes: ByteArray): Single<Car> {
        return Single.fromCallable { parseType(car, bytes) }
    }

    private fun parseType(car: Car, bytes: ByteArray): Car {
        return carParser.parseType(car, bytes)
    }

    private fun parseVinAsync(bytes: ByteArray): Single<Car> {
        return Single.fromCallable { parseVin(bytes) }
    }

    private fun parseVin(bytes: ByteArray): Car {
        // Each load starts from the empty car stamped with the requested MAC, so no fields carry
        // over from earlier loads.
        val car = Car.EMPTY.copy(obdDeviceMac = macAddress)
        return carParser.parseVin(car, bytes)
    }

    private fun saveAndForwardCar(device: SensorDevice, car: Car) {
        // The car is stamped with the looked-up device's MAC before it is saved and forwarded.
        val car = car.copy(obdDeviceMac = device.macAddress)
        internalBluetoothCarStore.saveCar(car)
        val detail = carDetailStore.getCarDetail(device.macAddress)
        eventForwarder.showCarDetails(device, car, detail?.carType)
    }
}
