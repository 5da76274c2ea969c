/*
 * Describes a family invitation, with the invitee's names, email and relationship to the
 * dependant, as a parcelable value exposed through DependantProfile.
 */
package app.family.model

import android.os.Parcelable
import family.DependantProfile
import family.FamilyInvitationId
import family.FamilyRelationship
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyInvitationEntity(
    override val id: FamilyInvitationId,
    override val familyName: String,
    override val givenName: String,
    override val email: String,
    override val relationshipToDependant: FamilyRelationship
) : DependantProfile, Parcelable
