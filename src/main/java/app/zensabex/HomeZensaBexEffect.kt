package app.zensabex

import com.pelrano.selterix.data.model.notification.AddressGps

/** One-shot effects of the child-alone alarm screen, handled by HomeZensaBexScreen. */
sealed interface HomeZensaBexEffect {
    data object Dismissed : HomeZensaBexEffect
    data class OpenMap(val addressGps: AddressGps) : HomeZensaBexEffect
}
