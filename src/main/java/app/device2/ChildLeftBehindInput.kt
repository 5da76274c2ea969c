package app.device2

import r4.z_2

/**
 * Every field defaults to z_2.a_2.b, so callers may name just the fields they set and leave the
 * rest at that default.
 */
class ChildLeftBehindInput(val id: z_2<*> = z_2.a_2.b, val latLng: z_2<*> = z_2.a_2.b, val address: z_2<*> = z_2.a_2.b, val carDescription: z_2<*> = z_2.a_2.b, val children: z_2<*> = z_2.a_2.b, val locale: z_2<*> = z_2.a_2.b) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChildLeftBehindInput) return false
		if (this.id != other.id) return false
		if (this.latLng != other.latLng) return false
		if (this.address != other.address) return false
		if (this.carDescription != other.carDescription) return false
		if (this.children != other.children) return false
		if (this.locale != other.locale) return false
		return true
	}

	/**
	 * The hash folds the six fields in declaration order with multiplier 31.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + latLng.hashCode()
		result = 31 * result + address.hashCode()
		result = 31 * result + carDescription.hashCode()
		result = 31 * result + children.hashCode()
		result = 31 * result + locale.hashCode()
		return result
	}

	override fun toString(): String {
		return "ChildLeftBehindInput(id=$id, latLng=$latLng, address=$address, carDescription=$carDescription, children=$children, locale=$locale)"
	}
}
