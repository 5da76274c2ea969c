/*
 * Pairs a name with an optional list of CreateNamedDeviceWithoutDorraRixInput entries and gives
 * the pair value equality.
 */
package app.device2

import com.apollographql.apollo.api.Optional


class DorraRixAddInput(val name: String,val ixtaRen: Optional<List<CreateNamedDeviceWithoutDorraRixInput>?>) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DorraRixAddInput) return false
		if (this.name != other.name) return false
		// List equality is ordered and element-wise, so the same entries in another order differ,
		// and an Absent list never equals an empty one.
		if (this.ixtaRen != other.ixtaRen) return false
		return true
	}

	/**
	 * Hash is 31 * name.hashCode() + ixtaRen.hashCode(); name "a" (97) with ixtaRen
	 * hashing to 0 gives 3007.
	 */
	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + ixtaRen.hashCode()
		return result
	}

	override fun toString(): String {
		return "DorraRixAddInput(name=$name, ixtaRen=$ixtaRen)"
	}
}
