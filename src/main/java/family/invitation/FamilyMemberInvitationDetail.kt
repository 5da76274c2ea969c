/*
 * A stateless singleton that kotlinx.serialization encodes under a fixed serial name and that
 * Android can also pass through a Parcel.
 */
package family.invitation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.ui.family.FamilyInvitationDestination.FamilyMemberInvitationDetail")
data object FamilyMemberInvitationDetail : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes one marker int, 1; createFromParcel must read exactly one int back so that later
     * values in the same parcel stay aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<FamilyMemberInvitationDetail> =
        object : Parcelable.Creator<FamilyMemberInvitationDetail> {
            override fun createFromParcel(p: Parcel): FamilyMemberInvitationDetail {
                // The marker's value is ignored, and every read returns the same object.
                p.readInt()
                return FamilyMemberInvitationDetail
            }
            override fun newArray(size: Int): Array<FamilyMemberInvitationDetail?> = arrayOfNulls(size)
        }
}
