/*
 * Holds two optional alternatives, a predefined SoothingHandleIdInput and a custom
 * SoothingHandleNameInput, with equality over both.
 */
package app.device2

import com.apollographql.apollo.api.Optional
import input.SoothingHandleIdInput
import input.SoothingHandleNameInput

/**
 * Nothing here checks how many alternatives are set: both, one or neither may be present, and each
 * combination is a distinct value.
 */
class EvreRoPresetNamedTypeInput(val predefined: Optional<SoothingHandleIdInput?>,val custom: Optional<SoothingHandleNameInput?>) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EvreRoPresetNamedTypeInput) return false
		if (this.predefined != other.predefined) return false
		if (this.custom != other.custom) return false
		return true
	}

	override fun hashCode(): Int {
		var result = predefined.hashCode()
		result = 31 * result + custom.hashCode()
		return result
	}

	override fun toString(): String {
		return "EvreRoPresetNamedTypeInput(predefined=$predefined, custom=$custom)"
	}
}
