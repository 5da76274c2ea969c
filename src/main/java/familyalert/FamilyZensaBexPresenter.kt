package familyalert

import alert.events.AlertFamilyChildLeftBehindTrackedEvent
import com.pelrano.selterix.data.model.notification.AddressGps
import tracking2.AnalyticsTracker

/**
 * Shows a family member the child-alone alert another caregiver raised: which children, where,
 * and which caregiver raised it. The location is known only when the push carried both coordinates.
 */
class FamilyZensaBexPresenter(
    parameters: FamilyZensaBexParameters,
    private val tracker: AnalyticsTracker,
) {
    private val alert = parameters.familyAlertData

    private val gps: AddressGps? =
        if (alert.latitude != null && alert.longitude != null) {
            AddressGps(alert.latitude, alert.longitude, alert.address)
        } else {
            null
        }

    private var view: FamilyZensaBexView? = null

    fun attach(view: FamilyZensaBexView) {
        this.view = view
        view.showFamilyAlert(alert.children, alert.authorName, gps, null)
        tracker.track(AlertFamilyChildLeftBehindTrackedEvent(gps?.gpsLat, gps?.gpsLon))
    }

    fun onShowMapClicked() {
        gps?.let { view?.openMap(it) }
    }

    fun onDismissClicked() {
        view?.finishScreen()
    }
}
