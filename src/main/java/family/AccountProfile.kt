package family

import android.os.Parcelable

/**
 * A member of the family: an account holding a membership (whose id is [id]).
 */
interface AccountProfile : PersonName, Parcelable {
    val id: String
    val email: String
    val relationshipToDependant: FamilyRelationship
    val admin: Boolean
}
