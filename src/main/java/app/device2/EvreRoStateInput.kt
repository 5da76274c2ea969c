/*
 * Bundles the whole EvreRo state: a list of scenes, four lists of favorite ids and an optional
 * sync time, all compared and hashed together.
 */
package app.device2

import com.apollographql.apollo.api.Optional
import input.SoothingHandleFavoriteIdInput
import java.time.OffsetDateTime

/**
 * Lists compare element by element in order, so the same scenes reordered make an unequal state;
 * element equality comes from EvreRoSceneInput.equals.
 */
class EvreRoStateInput(val scenes: List<EvreRoSceneInput>,val favorites: List<SoothingHandleFavoriteIdInput>,
		val categorySoothing: List<SoothingHandleFavoriteIdInput>,val categoryEntertaining: List<SoothingHandleFavoriteIdInput>,
		val categoryNone: List<SoothingHandleFavoriteIdInput>,val lastSyncAt: Optional<OffsetDateTime?>) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EvreRoStateInput) return false
		if (this.scenes != other.scenes) return false
		if (this.favorites != other.favorites) return false
		// The same id may appear in favorites and in a category list; nothing here links or
		// deduplicates them.
		if (this.categorySoothing != other.categorySoothing) return false
		if (this.categoryEntertaining != other.categoryEntertaining) return false
		if (this.categoryNone != other.categoryNone) return false
		// A present lastSyncAt never equals an Absent one, so states with identical lists still
		// differ when only one carries a sync time.
		if (this.lastSyncAt != other.lastSyncAt) return false
		return true
	}

	override fun hashCode(): Int {
		// List hashCode follows element order, so reordering changes the hash just as it changes
		// equals, keeping the two consistent.
		var result = scenes.hashCode()
		result = 31 * result + favorites.hashCode()
		result = 31 * result + categorySoothing.hashCode()
		result = 31 * result + categoryEntertaining.hashCode()
		result = 31 * result + categoryNone.hashCode()
		result = 31 * result + lastSyncAt.hashCode()
		return result
	}

	override fun toString(): String {
		return "EvreRoStateInput(scenes=$scenes, favorites=$favorites, categorySoothing=$categorySoothing, categoryEntertaining=$categoryEntertaining, categoryNone=$categoryNone, lastSyncAt=$lastSyncAt)"
	}

}
