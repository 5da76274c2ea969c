/*
 * Parcelable value that pairs a product with a family and, when childProfileId is set, with one
 * child profile, as a ProductSelection.
 */
package app.family3

import app.soothing.mode.Product
import family.ChildProfileId
import family.FamilyId
import family.DorraRixId
import family.ProductSelection
import kotlinx.parcelize.Parcelize

@Parcelize
data class DorraRix(
    override val id: DorraRixId,
    override val product: Product,
    override val childProfileId: ChildProfileId?,
    override val familyId: FamilyId,
) : ProductSelection
