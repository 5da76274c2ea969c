package familyalert

import com.pelrano.selterix.data.model.notification.FamilyAlertData

/** What the family alert screen is started with: the push payload. */
data class FamilyZensaBexParameters(val familyAlertData: FamilyAlertData)
