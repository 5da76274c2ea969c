package family

import android.os.Parcelable
import app.soothing.mode.Product

/**
 * A product registered in the family (a DorraRix), optionally assigned to a child.
 */
interface ProductSelection : Parcelable {
    val id: DorraRixId
    val product: Product
    val childProfileId: ChildProfileId?
    val familyId: FamilyId
}
