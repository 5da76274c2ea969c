package app.player

import evrero.EvreRoScene
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every list defaults to persistentListOf(), so callers may supply only some lists.
 */
internal data class PlayerLists(
  val recentlyPlayed: PersistentList<EvreRoScene> = persistentListOf(),
  val favorites: PersistentList<EvreRoScene> = persistentListOf(),
  val soothing: PersistentList<EvreRoScene> = persistentListOf(),
  val entertaining: PersistentList<EvreRoScene> = persistentListOf(),
  val none: PersistentList<EvreRoScene> = persistentListOf()
)
