package family

import android.os.Parcelable

/**
 * A family's people: its members and its pending invitations.
 */
interface ProductListing : Parcelable {
    val members: List<AccountProfile>
    val invitations: List<DependantProfile>
}
