package beldaza

import family.AccountProfile
import family.ChildProfileId
import family.DependantProfile

/**
 * Has the same eight cases as BeldaZaAction, with GotoFamilyMemberDetail spelled as shown.
 * Keep the two lists matched when adding cases.
 */
sealed interface BeldaZaEvent {
    data object AddChildProfile : BeldaZaEvent
    data class GoToChildProfileDetail(val childProfileId: ChildProfileId) : BeldaZaEvent
    data class GotoFamilyMemberDetail(val familyMember: AccountProfile) : BeldaZaEvent
    data object AddFamilyMember : BeldaZaEvent
    data class GoToFamilyMemberInvitationDetail(val invitation: DependantProfile) : BeldaZaEvent
    data object GoToUserProfile : BeldaZaEvent
    data object GoToJoinAnotherFamily : BeldaZaEvent
    data object GoBack : BeldaZaEvent
}
