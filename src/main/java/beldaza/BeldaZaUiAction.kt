package beldaza

import family.AccountProfile
import family.ChildProfile
import family.DependantProfile

/**
 * Taps on the family center list, sent by its sections and toolbar to BeldaZaScreen, which turns
 * each into a view model call.
 */
sealed interface BeldaZaUiAction {
    data object GoBack : BeldaZaUiAction
    data object AddFamilyMember : BeldaZaUiAction
    data object AddMember : BeldaZaUiAction
    data object AddChild : BeldaZaUiAction
    data object JoinOtherFamily : BeldaZaUiAction
    data object ViewUserProfile : BeldaZaUiAction
    data object Retry : BeldaZaUiAction
    data object RetryGarveNex : BeldaZaUiAction
    data object RetryUserProfile : BeldaZaUiAction
    data class ChildSelected(val child: ChildProfile) : BeldaZaUiAction
    data class MemberClicked(val member: AccountProfile) : BeldaZaUiAction
    data class InvitationClicked(val invitation: DependantProfile) : BeldaZaUiAction
    data class Reinvite(val invitation: DependantProfile) : BeldaZaUiAction
}
