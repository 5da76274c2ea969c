/*
 * Reacts to scene events by launching updateFeedback on the tracker in the given scope; the scene
 * passed in is not used.
 */
package app.store

import ui.events.EventListener
import app.feedback4.SceneChangeTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import evrero.EvreRoScene

class SceneFeedbackHandler(
    private val changeSceneForFeedbackUseCase: SceneChangeTracker,
    private val coroutineScope: CoroutineScope
) : EventListener {

    override fun onEvent(scene: EvreRoScene) {
        // onEvent returns without waiting for updateFeedback to finish.
        coroutineScope.launch {
            changeSceneForFeedbackUseCase.updateFeedback()
        }
    }
}
