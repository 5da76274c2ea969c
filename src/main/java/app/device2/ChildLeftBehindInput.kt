/*
 * Carries the optional fields of a child-left-behind report, including a location and a list of
 * child entries, with value equality over all six fields. equals, hashCode and toString each walk
 * the fields in the same declaration order, so equal objects always hash alike.
 */
package app.device2

import com.apollographql.apollo.api.Optional


/**
 * Every field defaults to Optional.Absent, so callers may name just the fields they set and leave the
 * rest at that default.
 */
class ChildLeftBehindInput(val id: Optional<String?> = Optional.Absent, val latLng: Optional<LocationInput?> = Optional.Absent, val address: Optional<String?> = Optional.Absent, val carDescription: Optional<String?> = Optional.Absent, val children: Optional<List<String>?> = Optional.Absent, val locale: Optional<String?> = Optional.Absent) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChildLeftBehindInput) return false
		// Optional.Absent and a present null are distinct values, so an omitted id and an
		// explicitly null id make the two objects unequal.
		if (this.id != other.id) return false
		if (this.latLng != other.latLng) return false
		if (this.address != other.address) return false
		if (this.carDescription != other.carDescription) return false
		if (this.children != other.children) return false
		if (this.locale != other.locale) return false
		return true
	}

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
