/*
 * Drives a seat-settings reminder screen: attaching a view records an analytics event and sends it
 * string resource IDs for the main text and the recommendations. runSeatAdjustment saves through
 * the AccountSaver in the given coroutine scope and closes the view only when the save succeeds.
 */
package app.peldazo

import app.account.AccountSaver
import com.pelrano.selterix.R
import alert.events.AlertEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import app.ui.base.BaseCleanupPresenter
import tracking2.AnalyticsTracker

class SeatSettingsReminderPresenter(
    private val setCarSeatAdjustedUseCase: AccountSaver,
    private val tracker: AnalyticsTracker,
    private val lifecycleCoroutineScope: CoroutineScope,
) : BaseCleanupPresenter<SeatSettingsReminderView>() {

    /**
     * The view receives these IDs in this list order.
     */
    private val recommendationIds: List<Int> = listOf(
        R.string.monthly_check_list_rearward_recommendation,
        R.string.monthly_check_list_clothing_recommendation,
        R.string.monthly_check_list_inlay_recommendation
    )

    private val mainTextIds: List<Int> = listOf(
        R.string.monthly_check_list_main_text
    )

    /**
     * super.attachView runs first, before renderChecklist uses view; the event is tracked again on
     * each attach.
     */
    override fun attachView(mvpView: SeatSettingsReminderView) {
        super.attachView(mvpView)
        tracker.track(AlertEvent("alert seat settings reminder"))
        renderChecklist()
    }

    private fun renderChecklist() {
        view.showMainText(mainTextIds)
        view.showRecommendations(recommendationIds)
    }

    /**
     * If save throws, close is skipped and the view stays open; only a debug log records the
     * failure.
     */
    fun runSeatAdjustment() {
        lifecycleCoroutineScope.launch {
            try {
                setCarSeatAdjustedUseCase.save()
                view.close()
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled instead of logging it
                ensureActive()
                Logger.d(e)
            }
        }
    }
}
