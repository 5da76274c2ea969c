/*
 * Stamps lastFeedbackDialogOpenTime in the stored UserFeedback with the clock's current instant,
 * using the account store's update.
 */
package app.feedback4

import app.account2.AccountRepository
import com.pelrano.selterix.data.exception.InvalidStorageStateException
import com.pelrano.selterix.data.model.ui.UserFeedback
import java.time.Clock

class RideTimeRecorder(
    private val accountStore: AccountRepository,
    private val clock: Clock
) {
    suspend fun updateFeedback() {
        accountStore.updateUserFeedback { userFeedback ->
            userFeedback.recordRideTime()
        }
    }

    private fun UserFeedback.recordRideTime(): UserFeedback {
        // Throws unless a ride time or a scene-change date is already stored; either one of the
        // two is enough.
        if (lastRideTime == null && lastSceneChangedDate == null) {
            throw InvalidStorageStateException()
        }
        return copy(lastFeedbackDialogOpenTime = clock.instant())
    }
}
