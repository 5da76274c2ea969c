/*
 * Maps a device state to a NightLightState. A silent preset yields Off, a matched nightlight scene
 * yields NightLight, and anything else yields Scene. The matched scene's details are looked up
 * first. The most recent or first saved scene is loaded only in the Off and NightLight branches.
 */
package app.soothing3

import scenes.ScenesRepository
import app.voice.Reducer
import evrero.NightLightState
import evrero.SceneStateChecks
import evrero.EvreRoState

class MostRecentSceneResolver(
    private val getMostRecentOrFirstSavedSceneUseCase: SceneLoader,
    private val scenesRepository: ScenesRepository,
) : Reducer {

    override suspend fun reduce(state: EvreRoState): NightLightState {
        val matchedScene = state.matchedScene
        // This is null when there is no matched scene or no sceneId, and the Scene branch then
        // falls back to an empty scene.
        val matchedSceneDetails = matchedScene?.sceneId?.let { sceneId ->
            scenesRepository.fetchScene(sceneId)
        }

        return if (state.preset.isSilent) {
            val mostRecentScene = getMostRecentOrFirstSavedSceneUseCase.loadScene()

            // When connected, the current timer is kept as is.
            val timer = if (SceneStateChecks.isConnected(state)) {
                state.timer
            } else {
                // When not connected, both durations take the loaded scene's default, so a default
                // of 30 sets both to 30.
                state.timer.copy(
                    duration = mostRecentScene.defaultDuration,
                    defaultDuration = mostRecentScene.defaultDuration,
                )
            }
            // Off carries the loaded scene as the matched scene and its preset, with playback
            // marked as stopped.
            state
                .copy(
                    matchedScene = mostRecentScene,
                    preset = mostRecentScene.preset,
                    timer = timer,
                    isPresetPlaying = false,
                )
                .let { updatedState -> NightLightState.Off(mostRecentScene, updatedState) }
        } else {
            if (matchedSceneDetails != null && matchedSceneDetails.isNightlight) {
                NightLightState.NightLight(
                    mostRecentScene = getMostRecentOrFirstSavedSceneUseCase.loadScene(),
                    scene = matchedSceneDetails,
                    state = state,
                )
            } else {
                NightLightState.Scene(matchedSceneDetails ?: evrero.EvreRoScene.empty(), state)
            }
        }
    }
}
