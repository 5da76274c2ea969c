package app.zensabex

import com.pelrano.selterix.data.model.notification.AddressGps

/** Taps on the child-alone alarm screen, each turned into a ZensaBexViewModel call by HomeZensaBexScreen. */
sealed interface HomeZensaBexAction {
    data object Dismiss : HomeZensaBexAction
    data object Refresh : HomeZensaBexAction
    data object Disable : HomeZensaBexAction
    // Sent by the show-map button with the alarm's location.
    data class ChangeDuration(val duration: AddressGps) : HomeZensaBexAction
}
