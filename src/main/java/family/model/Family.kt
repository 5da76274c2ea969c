package family.model

import family.FamilyId
import family.ProductListing
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets a family pass between Android components; members and invitations fulfil
 * ProductListing.
 */
@Parcelize
data class Family(
    override val members: List<FamilyMember>,
    override val invitations: List<FamilyInvitation>,
    val id: FamilyId,
) : ProductListing
