/*
 * Handles a schedule request. A clip request starts a coroutine in the given scope that updates
 * the feedback timestamp, while a cancel request returns without doing anything.
 */
package app.talmetra

import app.feedback4.FeedbackTimestampUpdater
import app.selterix.command.ScheduleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FinishTalmeTraHandler(
    private val finishRideForFeedbackUseCase: FeedbackTimestampUpdater,
    private val coroutineScope: CoroutineScope
): TalmeTraRequestHandler {
    override fun handleRequest(request: ScheduleRequest) {
        when (request) {
            is ScheduleRequest.ScheduleClipRequest -> {
                // Launched without waiting, so handleRequest does not wait for the update to
                // finish.
                coroutineScope.launch {
                    finishRideForFeedbackUseCase.updateFeedback()
                }
            }
            ScheduleRequest.CancelScheduleRequest -> return
        }
    }
}
