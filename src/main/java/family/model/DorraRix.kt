/*
 * Holds one product chosen for a family, optionally tied to a child profile, and can be serialized
 * or put in an Android Parcel.
 */
package family.model

import app.soothing.mode.Product
import family.ChildProfileId
import family.FamilyId
import family.DorraRixId
import family.ProductSelection
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DorraRix(
    override val id: DorraRixId,
    override val product: Product,
    override val childProfileId: ChildProfileId? = null,
    override val familyId: FamilyId,
) : ProductSelection
