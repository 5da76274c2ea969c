/*
 * Gives tracked events a fixed name and one shared way to turn an optional car model, a
 * description and a dongle type into string properties for subclasses to expose.
 */
package events

import app.tracking.TrackedEvent
import app.tracking.TrackedEventProperty
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.CarModel

open class ActionEvent(private val action: String) : TrackedEvent() {
	companion object ActionEventHelper {
		private fun regionCode(type: DeviceType): String {
			return when (type) {
				DeviceType.OBD_EU -> "EU"
				DeviceType.OBD_US -> "US"
			}
		}

		/**
		 * Missing model fields or a missing description become empty strings, so the list always
		 * has five entries in the same key order.
		 */
		fun buildAttributes(
				model: CarModel?,
				description: String?,
				obdType: DeviceType
		) = listOf(
				TrackedEventProperty(key = "car_maker", value = model?.brand ?: ""),
				TrackedEventProperty(key = "car_year", value = model?.year ?: ""),
				TrackedEventProperty(key = "car_model", value = model?.model ?: ""),
				TrackedEventProperty(key = "car_description", value = description ?: ""),
				TrackedEventProperty(key = "dongle_version", value = regionCode(obdType)),
		)
	}

	override val eventName: String get() {
		return action
	}
}
