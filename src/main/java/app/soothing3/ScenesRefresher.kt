/*
 * Reacts to the night light switch by clearing or applying night-light scenes in the scenes
 * repository.
 */
package app.soothing3

import app.voice.NightLightSwitch
import scenes.ScenesRepository

class ScenesRefresher(
    private val scenesRepository: ScenesRepository,
) : NightLightSwitch {
    override suspend fun setNightLight(isEnabled: Boolean) {
        // Enabling always applies the scenes. Disabling clears them when fetchScenes returns any
        // scene; when that list is empty, it applies them instead.
        val shouldApplyScenes =
            if (!isEnabled) {
                val anyScene = scenesRepository.fetchScenes().isNotEmpty()
                if (anyScene) {
                    scenesRepository.clearNightLightScenes()
                    false
                } else {
                    true
                }
            } else {
                true
            }
        if (shouldApplyScenes) {
            scenesRepository.applyNightLightScenes()
        }
    }
}
