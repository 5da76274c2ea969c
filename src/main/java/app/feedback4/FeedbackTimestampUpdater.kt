/*
 * Refreshes stored feedback timing in one update. It stamps the ride time with the clock's
 * instant, then resets dialog state once the last dismissal is more than 60 days old, and drops
 * the rating submit time after 365 days.
 */
package app.feedback4

import app.account2.AccountRepository
import app.extension.plus
import com.pelrano.selterix.data.model.ui.UserFeedback
import java.time.Clock
import java.time.Instant
import kotlin.time.Duration.Companion.days

class FeedbackTimestampUpdater(
    private val accountStore: AccountRepository,
    private val clock: Clock
) {
    suspend fun updateFeedback() {
        accountStore.updateUserFeedback { feedback ->
            feedback.updateFeedbackTimes()
        }
    }

    private fun UserFeedback.updateFeedbackTimes(): UserFeedback {
        // One instant is read so that all three steps compare against the same moment.
        val now = clock.instant()
        return this
            .withRideTime(now)
            .clearExpiredDialogDismissTime(now)
            .clearExpiredRatingSubmitTime(now)
    }

    private fun UserFeedback.clearExpiredDialogDismissTime(now: Instant): UserFeedback {
        val dismissTime = lastFeedbackDialogDismissTime ?: return this
        // The check is strict: exactly 60 days after a dismissal keeps state, while 60 days and
        // one second resets it. The dismiss time itself stays stored.
        return if ((dismissTime + 60.days).isBefore(now)) {
            copy(
                lastFeedbackDialogOpenTime = null,
                feedbackDialogDismissCounter = 0
            )
        } else {
            this
        }
    }

    private fun UserFeedback.clearExpiredRatingSubmitTime(now: Instant): UserFeedback {
        val ratingTime = lastRatingSubmitTime ?: return this
        // The same strict rule applies here: a rating more than 365 days old is cleared, and one
        // exactly 365 days old is kept.
        return if ((ratingTime + 365.days).isBefore(now)) {
            copy(lastRatingSubmitTime = null)
        } else {
            this
        }
    }

    private fun UserFeedback.withRideTime(now: Instant) = copy(
        lastRideTime = now
    )
}
