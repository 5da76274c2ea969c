/*
 * Describes one device to create by name, type, MAC address and a JSON settings object, compared
 * and hashed over all four fields.
 */
package app.device2

import kotlinx.serialization.json.JsonObject

class CreateNamedDeviceWithoutDorraRixInput(val name: String,val type: NamedDeviceType,val macAddress: String,val settings: JsonObject) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CreateNamedDeviceWithoutDorraRixInput) return false
		if (this.name != other.name) return false
		if (this.type != other.type) return false
		if (this.macAddress != other.macAddress) return false
		// JsonObject compares by its key-value entries, so settings with the same entries match
		// whatever their key order; macAddress compares as an exact string, so letter case
		// matters.
		if (this.settings != other.settings) return false
		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + macAddress.hashCode()
		result = 31 * result + settings.hashCode()
		return result
	}

	override fun toString(): String {
		return "CreateNamedDeviceWithoutDorraRixInput(name=$name, type=$type, macAddress=$macAddress, settings=$settings)"
	}
}
