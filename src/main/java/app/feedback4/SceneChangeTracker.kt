/*
 * Counts scene changes in the stored UserFeedback within one update. Every call adds one to the
 * total count, while the last date and the distinct-days count only advance on the first change of
 * a later calendar day.
 */
package app.feedback4

import app.account2.AccountRepository
import com.pelrano.selterix.data.model.ui.UserFeedback
import java.time.Clock
import java.time.LocalDate

class SceneChangeTracker(
    private val accountStore: AccountRepository,
    private val clock: Clock
) {
    suspend fun updateFeedback() {
        accountStore.updateUserFeedback { feedback ->
            feedback
                .incrementSceneChangedCount()
                .updateSceneChangedDate()
        }
    }

    private fun UserFeedback.incrementSceneChangedCount() = copy(
        sceneChangedCount = sceneChangedCount + 1
    )

    private fun UserFeedback.updateSceneChangedDate(): UserFeedback {
        // The date comes from the clock's zone. If today is on or before the stored date, nothing
        // changes, so a second change on the same day leaves the distinct-days count as it was.
        val now = LocalDate.now(clock)
        return if (lastSceneChangedDate == null
            || now.isAfter(lastSceneChangedDate)
        ) {
            copy(
                lastSceneChangedDate = now,
                sceneChangedInDistinctDaysCount = sceneChangedInDistinctDaysCount + 1
            )
        } else {
            this
        }
    }
}
