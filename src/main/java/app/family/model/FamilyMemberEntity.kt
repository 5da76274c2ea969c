/*
 * Describes a family account member, including an admin flag, as a parcelable AccountProfile.
 */
package app.family.model

import android.os.Parcelable
import family.AccountProfile
import family.FamilyRelationship
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equality and hashing compare identity rather than field values.
 */
@Parcelize
class FamilyMemberEntity(
    override val id: String,
    override val givenName: String,
    override val familyName: String,
    override val email: String,
    override val relationshipToDependant: FamilyRelationship,
    override val admin: Boolean
) : AccountProfile, Parcelable {
}
