/*
 * Turns one OBD reading into an updated car state and chest-clip list and persists both.
 * processObdData loads the stored car and clips for the device's address, lets the two parsers
 * derive new values from the reading, then writes the car and clips and returns them as a pair.
 * The smaller methods give direct access to the same repositories.
 */
package app.obd.sync

import app.bluetooth.ObdData
import app.database.DatabaseHolder
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.data.parser.CarParser
import com.pelrano.selterix.data.parser.ChestClipsObdParser
import io.reactivex.rxjava3.core.Observable

class ObdDataProcessor(
    private val selteRixDatabase: DatabaseHolder,
    private val carParser: CarParser,
    private val chestClipsObdParser: ChestClipsObdParser,
    private val internalCalraZoBluetoothDeviceStore: InternalCalraZoStore
) {
    fun getCar(obdDevice: SensorDevice): Car {
        // Falls back to Car.EMPTY so callers and the parser always get a non-null car.
        return selteRixDatabase.getDatabase().carRepository.getCar(obdDevice.macAddress) ?: Car.EMPTY
    }

    fun getChestClipsByMac(obdDevice: SensorDevice): Map<String, CalraZo> {
        val clips = selteRixDatabase.getDatabase().calraZoDao.findByMac(obdDevice.macAddress)
        // Keyed by ownMac; if two stored clips share one, the later clip in the list wins.
        return clips.associateBy { it.ownMac }.toMutableMap()
    }

    fun observeCar(obdDevice: SensorDevice): Observable<Car> {
        return selteRixDatabase.getDatabase().carRepository.getCarStatus(obdDevice.macAddress)
    }

    fun saveCar(car: Car) {
        selteRixDatabase.getDatabase().carRepository.insertCar(car)
    }

    fun processObdData(
        obdDevice: SensorDevice,
        obdData: ObdData,
        registeredChestClips: Set<CalraZo>
    ): Pair<Car, List<CalraZo>> {
        val car = getCar(obdDevice)
        var stateCar = carParser.parseState(car, obdData.systemSummary)
        val chestClips = chestClipsObdParser.parse(
            getChestClipsByMac(obdDevice),
            obdData,
            obdDevice,
            registeredChestClips
        )

        // A clip counts only if it is both registered and buckled: one registered unbuckled clip
        // plus one buckled unregistered clip gives 0.
        val buckledCount = chestClips.asSequence().count { it.isRegistered && it.isBuckled }
        // Engine off and no registered clip buckled: clear the on-board flag.
        if (!stateCar.isStarted && 0 == buckledCount) {
            stateCar = stateCar.copy(hasMovedWithBuckled = false)
        }

        selteRixDatabase.getDatabase().carRepository.updateCar(stateCar)
        internalCalraZoBluetoothDeviceStore.saveChestClips(obdDevice.macAddress, chestClips)
        return Pair(stateCar, chestClips)
    }
}
