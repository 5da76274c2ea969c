/*
 * Picks which of four invitation flows to open and what data it starts with: two cases carry
 * nothing, and two wrap an existing dependant or account profile. Each case is parcelable and
 * serializable under its own fixed serial name, which tells cases apart in serialized form.
 */
package family.invitation

import android.os.Parcelable
import family.AccountProfile
import family.DependantProfile
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.ui.family.FamilyMemberInvitationTypeParams")
sealed interface FamilyMemberInvitationTypeParams : Parcelable {

    @Parcelize
    @Serializable
    @SerialName("com.pelrano.selterix.ui.family.FamilyMemberInvitationTypeParams.InviteNewMemberType")
    data object InviteNewMemberType : FamilyMemberInvitationTypeParams

    @Parcelize
    @Serializable
    @SerialName("com.pelrano.selterix.ui.family.FamilyMemberInvitationTypeParams.OnboardingInviteNewMemberType")
    data object OnboardingInviteNewMemberType : FamilyMemberInvitationTypeParams

    @Parcelize
    @Serializable
    @SerialName("com.pelrano.selterix.ui.family.FamilyMemberInvitationTypeParams.ActiveInvitationType")
    data class ActiveInvitationType(
        @Contextual val invitation: DependantProfile,
    ) : FamilyMemberInvitationTypeParams

    /**
     * As with ActiveInvitationType, AccountProfile needs a contextual serializer registered to
     * encode this case.
     */
    @Parcelize
    @Serializable
    @SerialName("com.pelrano.selterix.ui.family.FamilyMemberInvitationTypeParams.FamilyMemberDetailType")
    data class FamilyMemberDetailType(
        @Contextual val memberDetail: AccountProfile,
    ) : FamilyMemberInvitationTypeParams
}
