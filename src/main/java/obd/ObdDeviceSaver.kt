package obd

import app.database.DatabaseHolder
import app.rx.ErrorLoggingCompletable
import com.pelrano.selterix.data.model.db.SensorDevice
import tf.b_2

class ObdDeviceSaver(private val selteRixDatabase: DatabaseHolder) : ErrorLoggingCompletable() {
    private lateinit var obdDevice: SensorDevice

    /**
     * setObdDevice must be called first, or the lateinit read throws. The device is captured here,
     * so later calls don't change this source.
     */
    override fun upstream(): b_2 {
        val savingObd = obdDevice
        return b_2.s {
            saveMacAddress(savingObd)
        }
    }

    fun setObdDevice(obdDevice: SensorDevice): ObdDeviceSaver {
        this.obdDevice = obdDevice

        return this
    }

    private fun saveMacAddress(obd: SensorDevice) {
        selteRixDatabase.getDatabase().obdDao().save(obd.macAddress)
    }
}
