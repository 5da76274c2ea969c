package app.player

import evrero.EvreRoScene
import collections.persistent.f_2

/**
 * Every list defaults to yg.a_2.b(), so callers may supply only some lists.
 */
internal data class PlayerLists(
  val recentlyPlayed: f_2<EvreRoScene> = yg.a_2.b(),
  val favorites: f_2<EvreRoScene> = yg.a_2.b(),
  val soothing: f_2<EvreRoScene> = yg.a_2.b(),
  val entertaining: f_2<EvreRoScene> = yg.a_2.b(),
  val none: f_2<EvreRoScene> = yg.a_2.b()
)
