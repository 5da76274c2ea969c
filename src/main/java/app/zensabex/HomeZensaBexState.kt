/*
 * Immutable UI state made of two independent parts: what content is loaded, and where the disable
 * flow stands. A new instance starts as Loading and Idle. The screen reads the disabling part to
 * show or hide its duration picker.
 */
package app.zensabex

import com.pelrano.selterix.data.model.notification.AddressGps
import java.time.Instant

data class HomeZensaBexState(
    val contentState: ContentState = ContentState.Loading,
    val disablingState: DisablingState = DisablingState.Idle,
) {
    sealed interface ContentState {
        data object Loading : ContentState
        /**
         * The GPS address may be null.
         */
        data class Loaded(
            val zensaBexId: String,
            val childrenNames: List<String>,
            val addressGps: AddressGps?,
            val countdownContent: CountdownContent,
        ) : ContentState
    }

    /**
     * Countdown phases are, in order, the user being notified, then the family being notified,
     * then the family having been notified.
     */
    sealed interface CountdownContent {
        data class CountdownToNotifyUser(
            val triggeredAt: Instant,
            val userNotificationAt: Instant,
        ) : CountdownContent

        data class CountdownToNotifyFamily(
            val userNotificationAt: Instant,
            val familyNotificationAt: Instant,
        ) : CountdownContent

        data object FamilyNotified : CountdownContent
    }

    /**
     * Idle hides the picker, ShowDurationPicker shows it, and DisablingInProgress shows it with
     * loading.
     */
    sealed interface DisablingState {
        data object Idle : DisablingState
        data object ShowDurationPicker : DisablingState
        data object DisablingInProgress : DisablingState
    }
}
