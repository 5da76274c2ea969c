/*
 * Groups a family's id with its member profiles and invitations, and can be put in an Android
 * Parcel.
 */
package family.model

import family.AccountProfile
import family.DependantProfile
import family.FamilyId
import family.ProductListing
import kotlinx.parcelize.Parcelize

@Parcelize
data class Family(
    override val members: List<AccountProfile>,
    override val invitations: List<DependantProfile>,
    val id: FamilyId,
) : ProductListing
