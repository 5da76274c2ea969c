/*
 * Stores an OBD sensor's MAC address as a new car row, built from Car.EMPTY, through a deferred
 * Completable. Call setObdDevice first; it returns this so calls can chain.
 */
package obd

import app.database.DatabaseHolder
import app.rx.ErrorLoggingCompletable
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.SensorDevice
import io.reactivex.rxjava3.core.Completable

class ObdDeviceSaver(private val selteRixDatabase: DatabaseHolder) : ErrorLoggingCompletable() {
    private lateinit var obdDevice: SensorDevice

    override fun upstream(): Completable {
        // The device is read now rather than inside the action, so an unset lateinit throws at
        // once and later setObdDevice calls do not affect this Completable.
        val savingObd = obdDevice
        return Completable.fromAction {
            saveMacAddress(savingObd)
        }
    }

    fun setObdDevice(obdDevice: SensorDevice): ObdDeviceSaver {
        this.obdDevice = obdDevice

        return this
    }

    private fun saveMacAddress(obd: SensorDevice) {
        selteRixDatabase.getDatabase().carRepository.insertCar(Car.EMPTY.copy(obdDeviceMac = obd.macAddress))
    }
}
