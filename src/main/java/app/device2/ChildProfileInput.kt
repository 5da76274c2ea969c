/*
 * Holds a child's name and birthday with optional height and weight in a value type that is
 * compared field by field.
 */
package app.device2

import java.time.LocalDate
import com.apollographql.apollo.api.Optional

class ChildProfileInput(val name: String,val birthday: LocalDate,val heightCm: Optional<Double?>,val weightKg: Optional<Double?>) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChildProfileInput) return false
		if (this.name != other.name) return false
		if (this.birthday != other.birthday) return false
		if (this.heightCm != other.heightCm) return false
		if (this.weightKg != other.weightKg) return false
		return true
	}

	/**
	 * Folds the four field hashes as ((n*31+b)*31+h)*31+w in Int arithmetic, which wraps silently
	 * on overflow; equal objects always produce the same result.
	 */
	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + birthday.hashCode()
		result = 31 * result + heightCm.hashCode()
		result = 31 * result + weightKg.hashCode()
		return result
	}

	override fun toString(): String {
		return "ChildProfileInput(name=$name, birthday=$birthday, heightCm=$heightCm, weightKg=$weightKg)"
	}
}
