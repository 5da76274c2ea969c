package familyalert

import com.pelrano.selterix.data.model.notification.AddressGps

/** The family child-alone alert screen as [FamilyZensaBexPresenter] drives it. */
interface FamilyZensaBexView {
    fun showFamilyAlert(childName: String?, caregiverName: String?, gps: AddressGps?, emergencyContactName: String?)

    fun openMap(addressGps: AddressGps)

    fun finishScreen()
}
