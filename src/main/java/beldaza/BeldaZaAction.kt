/*
 * Lists the navigation actions that BeldaZaScreen receives through NavigationEffect; the screen
 * forwards each one to its caller as the BeldaZaEvent of the same name.
 */
package beldaza

import family.AccountProfile
import family.ChildProfileId
import family.DependantProfile

/**
 * A new case needs a matching BeldaZaEvent case and a new branch in BeldaZaScreen.
 */
sealed interface BeldaZaAction {
    data object AddChildProfile : BeldaZaAction
    data class GoToChildProfileDetail(val childProfileId: ChildProfileId) : BeldaZaAction
    data class GoToFamilyMemberDetail(val familyMember: AccountProfile) : BeldaZaAction
    data object AddFamilyMember : BeldaZaAction
    data class GoToFamilyMemberInvitationDetail(val invitation: DependantProfile) : BeldaZaAction
    data object GoToUserProfile : BeldaZaAction
    data object GoToJoinAnotherFamily : BeldaZaAction
    data object GoBack : BeldaZaAction
}
