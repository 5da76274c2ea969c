package feedback

import app.account2.AccountRepository

/**
 * Decides whether MainPresenter opens the in-app feedback dialog, from the feedback record that
 * RideTimeRecorder (dialog opened), FeedbackDialogOpenRecorder (rating submitted),
 * FeedbackTimestampUpdater (ride) and SceneChangeTracker (scene change) keep.
 */
class DefaultCatalog(private val accountStore: AccountRepository) {

    enum class Trigger { SCENE_CHANGE, RIDE }

    sealed interface Decision {
        data class Open(val triggers: List<Trigger>) : Decision
        object DoNotOpen : Decision
    }

    suspend fun execute(): Decision {
        val feedback = accountStore.readUserFeedback()
        // An open time or a rating time blocks it: FeedbackTimestampUpdater clears the open time
        // 60 days after a dismissal and the rating time after a year.
        if (feedback.lastFeedbackDialogOpenTime != null || feedback.lastRatingSubmitTime != null) {
            return Decision.DoNotOpen
        }
        // A ride or a scene change must have happened (RideTimeRecorder requires one of them).
        val triggers = buildList {
            if (feedback.lastSceneChangedDate != null) add(Trigger.SCENE_CHANGE)
            if (feedback.lastRideTime != null) add(Trigger.RIDE)
        }
        return if (triggers.isEmpty()) Decision.DoNotOpen else Decision.Open(triggers)
    }
}
