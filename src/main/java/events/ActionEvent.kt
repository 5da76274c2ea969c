package events

import app.tracking.TrackedEvent
import app.tracking.TrackedEventProperty
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.CarModel

open class ActionEvent(private val action: String) : TrackedEvent() {
	companion object ActionEventHelper {
		private fun regionCode(type: DeviceType): String {
			// Exhaustive over DeviceType, so a new device type fails to compile until it is given
			// a region.
			return when (type) {
				DeviceType.OBD_EU -> "EU"
				DeviceType.OBD_US -> "US"
			}
		}

		/**
		 * A null model or description becomes an empty string, so all five properties are always
		 * sent.
		 */
		fun buildAttributes(
				model: CarModel?,
				description: String?,
				obdType: DeviceType
		) = listOf(
				TrackedEventProperty(name = "car_maker", value = model?.brand ?: ""),
				TrackedEventProperty(name = "car_year", value = model?.year ?: ""),
				TrackedEventProperty(name = "car_model", value = model?.model ?: ""),
				TrackedEventProperty(name = "car_description", value = description ?: ""),
				TrackedEventProperty(name = "dongle_version", value = regionCode(obdType)),
		)
	}

	override fun eventName(): String {
		return action
	}
}
