/*
 * Warns when a known OBD device reports a car VIN that differs from the one last stored for its
 * MAC address. loadMacAddresses fills the MAC list from the device store.
 * checkConnectedToDifferentCar compares and updates the stored VIN for matching entries.
 * cancelAlert empties the list and removes the notification, so checks do nothing until the list
 * is loaded again.
 */
package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.channel.NotificationId
import app.extension.notifyIfPermitted
import app.obd.sync.SensorDeviceManager
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.SensorDevice
import preferences.store.SensorSettingsRepository

class ConnectedToDifferentCarAnalyzer(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val connectedToDifferentCarNotificationFactory: ConnectedToDifferentCarNotificationFactory,
    private val context: Context,
    private val internalSensorDeviceStore: SensorDeviceManager,
    private val accountSelteRixServiceStore: SensorSettingsRepository
) {

    private var macAddresses = mutableListOf<String>()

    suspend fun checkConnectedToDifferentCar(
        obdDevice: SensorDevice,
        car: Car,
        chestClips: Map<String, CalraZo>
    ) {
        // Only entries equal to the car's OBD MAC are processed. A stored VIN of "A" against a car
        // VIN of "B" notifies and then stores "B", so the next call with "B" stays silent. A
        // missing stored VIN is saved without a warning.
        macAddresses.filter { it == car.obdDeviceMac }.forEach {
            val vin = accountSelteRixServiceStore.getAnalyzerOption(it)
            if (vin != car.vin && !vin.isNullOrEmpty() && car.vin.isNotEmpty()){
                    showNotification()
                }
            if(car.vin.isNotEmpty() && car.vin != vin){
                accountSelteRixServiceStore.setAnalyzerOption(it, car.vin)
            }
        }
    }

    fun loadMacAddresses(obdDevice: SensorDevice) {
        // blockingFirst blocks the calling thread until the list stream emits. An empty list
        // leaves the previously loaded MACs in place.
        val vehicleList = internalSensorDeviceStore.observeDeviceList().blockingFirst()
        if (vehicleList.isNotEmpty()) {
            macAddresses = internalSensorDeviceStore.observeDeviceList().blockingFirst()
                .map { it.macAddress }
                .toMutableList()
        }
    }

    fun cancelAlert(obdDevice: SensorDevice) {
        macAddresses.clear()
        // Removes a warning that is already showing, so it does not outlive the connection.
        notificationManagerCompat.cancel(NotificationId.CONNECTED_TO_DIFFERENT_CAR.code)
    }

    private fun showNotification() {
        notificationManagerCompat.notifyIfPermitted(
            context,
            NotificationId.CONNECTED_TO_DIFFERENT_CAR.code,
            connectedToDifferentCarNotificationFactory.buildNotification()
        )
    }

}
