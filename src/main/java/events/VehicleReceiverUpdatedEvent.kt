/*
 * Tracks updating a vehicle receiver; its five car and dongle properties are built once at
 * construction and returned on every read.
 */
package events

import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.CarModel

class VehicleReceiverUpdatedEvent(model: CarModel?, description: String?, obdType: DeviceType) :
		ActionEvent(action = "vehicle receiver updated") {
	private val trackedParams = buildAttributes(
			model = model,
			description = description,
			obdType = obdType,
	)

	override val properties get() = trackedParams
}
