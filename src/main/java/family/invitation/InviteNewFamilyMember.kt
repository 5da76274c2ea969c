/*
 * Follows the same parcel scheme as the other singletons: a stateless object with a fixed serial
 * name, written as one marker int and restored as itself.
 */
package family.invitation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.ui.family.FamilyInvitationDestination.InviteNewFamilyMember")
data object InviteNewFamilyMember : Parcelable {
    /**
     * Zero because nothing written here contains file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<InviteNewFamilyMember> =
        object : Parcelable.Creator<InviteNewFamilyMember> {
            override fun createFromParcel(p: Parcel): InviteNewFamilyMember {
                // Consumes the marker without checking it.
                p.readInt()
                return InviteNewFamilyMember
            }
            override fun newArray(size: Int): Array<InviteNewFamilyMember?> = arrayOfNulls(size)
        }
}
