/*
 * Declares one stateless value that can be parcelled and serialized under a fixed serial name,
 * carrying no fields.
 */
package family.invitation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("com.pelrano.selterix.ui.family.FamilyInvitationDestination.FamilyMemberDetail")
data object FamilyMemberDetail : Parcelable
