/*
 * Describes one EvreRo scene by id, icon, preset, named type, optional image and optional sync
 * time, with value equality over all six fields.
 */
package app.device2

import com.apollographql.apollo.api.Optional
import input.SoothingHandleIconIdInput
import input.SoothingHandleImageIdInput
import java.time.OffsetDateTime

class EvreRoSceneInput(val id: String,val image: Optional<SoothingHandleImageIdInput?>,val preset: EvreRoPresetInput,val icon: SoothingHandleIconIdInput,
		val namedType: EvreRoPresetNamedTypeInput,val lastSyncAt: Optional<OffsetDateTime?>) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EvreRoSceneInput) return false
		if (this.id != other.id) return false
		if (this.image != other.image) return false
		// Equality here depends on EvreRoPresetInput.equals and, for namedType, on the field-wise
		// check in EvreRoPresetNamedTypeInput.
		if (this.preset != other.preset) return false
		if (this.icon != other.icon) return false
		if (this.namedType != other.namedType) return false
		// OffsetDateTime equality includes the offset, so 10:00+01:00 and 09:00Z, though the same
		// instant, make the scenes unequal.
		if (this.lastSyncAt != other.lastSyncAt) return false
		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + image.hashCode()
		result = 31 * result + preset.hashCode()
		result = 31 * result + icon.hashCode()
		result = 31 * result + namedType.hashCode()
		result = 31 * result + lastSyncAt.hashCode()
		return result
	}

	override fun toString(): String {
		return "EvreRoSceneInput(id=$id, image=$image, preset=$preset, icon=$icon, namedType=$namedType, lastSyncAt=$lastSyncAt)"
	}
}
