/*
 * Reads and stores car details in the database's car-detail repository and reports saved or loaded
 * details to the sensor-device listener.
 */
package app.obd.sync

import app.database.DatabaseHolder
import app.device3.SensorDeviceListener
import com.pelrano.selterix.data.model.db.CarDetail

class CarDetailRelay(
    private val selteRixDatabase: DatabaseHolder,
    private val eventForwarder: SensorDeviceListener
) {
    fun getCarDetail(obdMacAddress: String): CarDetail? {
        return selteRixDatabase.getDatabase().carDetailRepository.getCarDetail(obdMacAddress)
    }

    fun saveCarDetail(carDetail: CarDetail) {
        // Stored before the listener is told, so a listener that reads the repository back finds
        // the new detail.
        selteRixDatabase.getDatabase().carDetailRepository.saveCarDetail(carDetail)
        eventForwarder.onCarDetailSaved(carDetail)
    }

    // Runs the call for the given address, then forwards every stored car detail.
    suspend fun forwardCarDetails(macAddress: String) {
        selteRixDatabase.getDatabase().carDetailRepository.fetchCarDetail(macAddress)
        val carDetails = selteRixDatabase.getDatabase().carDetailRepository.loadAllDetails()
        // One onCarDetailSaved call per loaded detail; an empty result sends none.
        carDetails.forEach { eventForwarder.onCarDetailSaved(it) }
    }
}
