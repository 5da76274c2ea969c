/*
 * Models three night-light modes as a sealed set, each exposing a scene and a state; only
 * NightLight adds mostRecentScene, so a when over it can be exhaustive.
 */
package evrero

sealed interface NightLightState {
    val scene: EvreRoScene
    val state: EvreRoState

    data class Off(override val scene: EvreRoScene, override val state: EvreRoState) :
        NightLightState

    data class Scene(override val scene: EvreRoScene, override val state: EvreRoState) :
        NightLightState

    data class NightLight(
        val mostRecentScene: EvreRoScene,
        override val scene: EvreRoScene,
        override val state: EvreRoState,
    ) : NightLightState
}
