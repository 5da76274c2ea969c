/*
 * Takes tutorial UI events and records a finish or skip in analytics. It then runs the completion
 * task and emits a TutorialAction through the delegated NavigationActionChannel for the screen to
 * handle.
 */
package feature.evrero.tutorial

import analytics.events2.DeviceSetupState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.soothing3.AccountClearTask
import kotlinx.coroutines.launch
import tracking2.AnalyticsTracker

class EvreRoTutorialViewModel (
    private val setEvreRoTutorialCompletedUseCase: AccountClearTask,
    private val tracker: AnalyticsTracker
) : ViewModel(),
    ActionSink<TutorialAction> by NavigationActionChannel() {

    fun navigateBack() {
        // Back does no tracking and no completion; the action is sent at once.
        sendAction(TutorialAction.BackClick)
    }

    fun tutorialFinished() {
        tracker.track(DeviceSetupState.DeviceTutorialFinished)
        completeTutorialThen(TutorialAction.Continue)
    }

    fun tutorialSkipped() {
        tracker.track(DeviceSetupState.DeviceTutorialSkipped)
        completeTutorialThen(TutorialAction.Skip)
    }

    private fun completeTutorialThen(action: TutorialAction) {
        // The action is sent only after setEvreRoTutorialCompletedUseCase returns. If that call
        // throws, no action is sent.
        viewModelScope.launch {
            setEvreRoTutorialCompletedUseCase()
            sendAction(action)
        }
    }
}
