/*
 * Records a dismissal of the feedback dialog. It rewrites the stored UserFeedback through the
 * account store's update, adds one to a capped dismiss counter and stamps the dismissal time from
 * the injected clock.
 */
package app.feedback4

import app.account2.AccountRepository
import com.pelrano.selterix.data.exception.InvalidStorageStateException
import com.pelrano.selterix.data.model.ui.UserFeedback
import java.time.Clock

class FeedbackDialogDismissRecorder(
    private val accountStore: AccountRepository,
    private val clock: Clock
) {
    suspend fun updateFeedback() {
        accountStore.updateUserFeedback { userFeedback ->
            userFeedback.recordDialogDismissal()
        }
    }

    /**
     * Throws unless both a ride time and a dialog open time are stored. The counter saturates at
     * 3, so 2 becomes 3 and 3 stays 3.
     */
    private fun UserFeedback.recordDialogDismissal(): UserFeedback {
        if (lastRideTime == null || lastFeedbackDialogOpenTime == null) {
            throw InvalidStorageStateException()
        }
        return copy(
            feedbackDialogDismissCounter = (feedbackDialogDismissCounter + 1).coerceAtMost(3),
            lastFeedbackDialogDismissTime = clock.instant()
        )
    }
}
