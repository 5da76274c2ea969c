/*
 * Aggregates the full scene list with id lists for favorites and three categories, plus one sync
 * time. Equality and hashing are by value over all six fields. Because List equality is
 * element-by-element in order, the same ids in a different order make two states unequal.
 */
package app.evrero

import evrero.EvreRoSceneId

import java.time.OffsetDateTime

class EvreRoState(
  val scenes: List<EvreRoScene>,
  val favorites: List<EvreRoSceneId>,
  val categorySoothing: List<EvreRoSceneId>,
  val categoryEntertaining: List<EvreRoSceneId>,
  val categoryNone: List<EvreRoSceneId>,
  val lastSyncAt: OffsetDateTime?,
) {
  override fun equals(
    other: Any?,
  ): Boolean {
    when {
      this === other -> return true
      other !is EvreRoState -> return false

      scenes != other.scenes -> return false
      favorites != other.favorites -> return false
      categorySoothing != other.categorySoothing -> return false
      categoryEntertaining != other.categoryEntertaining -> return false
      categoryNone != other.categoryNone -> return false
      lastSyncAt != other.lastSyncAt -> return false
    }

    return true
  }

  /**
   * Uses the same fields as equals, with list hashes depending on element order; a null lastSyncAt
   * contributes 0.
   */
  override fun hashCode(): Int {
    var result = scenes.hashCode()
    result = 31 * result + favorites.hashCode()
    result = 31 * result + categorySoothing.hashCode()
    result = 31 * result + categoryEntertaining.hashCode()
    result = 31 * result + categoryNone.hashCode()
    result = 31 * result + (lastSyncAt?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "EvreRoState(" +
        "scenes=$scenes, " +
        "favorites=$favorites, " +
        "categorySoothing=$categorySoothing, " +
        "categoryEntertaining=$categoryEntertaining, " +
        "categoryNone=$categoryNone, " +
        "lastSyncAt=$lastSyncAt" +
        ")"
}
