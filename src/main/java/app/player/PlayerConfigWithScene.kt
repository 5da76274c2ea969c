/*
 * Pairs a PlayerConfig snapshot with an EvreRoScene in one value.
 */
package app.player

import evrero.EvreRoScene

internal data class PlayerConfigWithScene(
  val playerConfig: PlayerConfig,
  val scene: EvreRoScene
)
