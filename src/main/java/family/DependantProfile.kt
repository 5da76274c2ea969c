package family

import android.os.Parcelable

/**
 * A pending invitation to the family.
 */
interface DependantProfile : PersonName, Parcelable {
    val id: FamilyInvitationId
    val email: String
    val relationshipToDependant: FamilyRelationship
}
