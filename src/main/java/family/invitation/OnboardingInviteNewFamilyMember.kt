/*
 * A stateless singleton with a fixed serial name for kotlinx.serialization that can also travel
 * through Android Parcels, where writing and reading each handle exactly one int.
 */
package family.invitation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.ui.family.FamilyInvitationDestination.OnboardingInviteNewFamilyMember")
data object OnboardingInviteNewFamilyMember : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

    /**
     * JvmField exposes CREATOR as a static field on the object, which Android requires of a
     * Parcelable's creator.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<OnboardingInviteNewFamilyMember> =
        object : Parcelable.Creator<OnboardingInviteNewFamilyMember> {
            override fun createFromParcel(p: Parcel): OnboardingInviteNewFamilyMember {
                p.readInt()
                return OnboardingInviteNewFamilyMember
            }
            override fun newArray(size: Int): Array<OnboardingInviteNewFamilyMember?> = arrayOfNulls(size)
        }
}
