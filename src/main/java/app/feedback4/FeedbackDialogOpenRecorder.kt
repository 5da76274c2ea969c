/*
 * Passes the stored UserFeedback through the account store's update and returns a copy whose
 * lastRatingSubmitTime is the clock's current instant, once the stored state passes a check.
 */
package app.feedback4

import app.account2.AccountRepository
import com.pelrano.selterix.data.exception.InvalidStorageStateException
import com.pelrano.selterix.data.model.ui.UserFeedback
import java.time.Clock

class FeedbackDialogOpenRecorder(
    private val accountStore: AccountRepository,
    private val clock: Clock
) {
    suspend fun updateFeedback() {
        accountStore.updateUserFeedback { userFeedback ->
            userFeedback.recordDialogOpenTime()
        }
    }

    private fun UserFeedback.recordDialogOpenTime(): UserFeedback {
        // Throws when no dialog open time is stored, or when neither a ride time nor a
        // scene-change date is stored. Since && binds tighter than ||, either of those last two is
        // enough.
        if (lastFeedbackDialogOpenTime == null
            || lastRideTime == null && lastSceneChangedDate == null
        ) {
            throw InvalidStorageStateException()
        }
        return copy(lastRatingSubmitTime = clock.instant())
    }
}
