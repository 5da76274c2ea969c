/*
 * Ends the product tutorial, whether the user continues or skips. Each path first records an
 * analytics event for the product class. It then launches a coroutine that hands the product class
 * to the completion handler. Once that call returns, it emits FinishTutorial through a navigation
 * action channel, which the screen collects to call its onContinue callback. A SEAT product throws
 * as soon as its event is looked up.
 */
package tutorial

import analytics.events2.ProductSetupState.ProductTutorialFinished
import analytics.events2.ProductSetupState.ProductTutorialSkipped
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.soothing.mode.ProductClass
import tracking2.AnalyticsTracker
import app.soothing3.SoothingActionHandler

public class ObsaRiaProductTutorialViewModel(
    private val parameters: ObsaRiaProductTutorialParameters,
    private val setObsaRiaProductTutorialCompletedUseCase: SoothingActionHandler,
    private val tracker: AnalyticsTracker,
) : ViewModel(), ActionSink<TutorialAction> {
    /**
     * Every navigation action leaves through this channel, and actions exposes its stream to
     * observers.
     */
    private val actionChannel = NavigationActionChannel<TutorialAction>()

    override val actions get() = actionChannel.actions

    public fun continueToNextStep() {
        // The event lookup runs first, so for SEAT the throw happens before completion is stored
        // or navigation is sent.
        tracker.track(productTutorialAction)
        markTutorialCompleted()
    }

    override fun sendAction(action: TutorialAction) {
        actionChannel.sendAction(action)
    }

    public fun skip() {
        tracker.track(productTutorialSkip)
        markTutorialCompleted()
    }

    /**
     * Computed on each read from the parameters; for example, ROCKER yields
     * RockerTutorialFinished.
     */
    private val productTutorialAction: ProductTutorialFinished
        get() = when (parameters.productClass) {
            ProductClass.SWING -> ProductTutorialFinished.SwingTutorialFinished
            ProductClass.BASSINET -> ProductTutorialFinished.BassinetTutorialFinished
            ProductClass.PLAYARD -> ProductTutorialFinished.PlayardTutorialFinished
            ProductClass.ROCKER -> ProductTutorialFinished.RockerTutorialFinished
            ProductClass.SEAT -> {
                throw IllegalArgumentException("Seat product on Home product tutorial is unsupported.")
            }
        }

    private val productTutorialSkip: ProductTutorialSkipped
        get() = when (parameters.productClass) {
            ProductClass.SWING -> ProductTutorialSkipped.SwingTutorialSkipped
            ProductClass.BASSINET -> ProductTutorialSkipped.BassinetTutorialSkipped
            ProductClass.PLAYARD -> ProductTutorialSkipped.PlayardTutorialSkipped
            ProductClass.ROCKER -> ProductTutorialSkipped.RockerTutorialSkipped
            ProductClass.SEAT -> {
                throw IllegalArgumentException("Seat product on Home product tutorial is unsupported.")
            }
        }

    private fun markTutorialCompleted() {
        // Navigation is sent only after perform returns inside the coroutine, so the tutorial is
        // left after completion is recorded.
        viewModelScope.launch {
            setObsaRiaProductTutorialCompletedUseCase.perform(parameters.productClass)
            onSkip()
        }
    }

    /**
     * Signal that the tutorial is complete.
     */
    private fun onSkip() {
        sendAction(TutorialAction.FinishTutorial)
    }
}
