/*
 * Closed set of user actions the home screen can raise. Data classes carry a payload (an optional
 * child profile, a player identifier or a support link); data objects carry none.
 */
package app.home.root

import family.ChildProfileId
import evrero.EvreRoIdentifier

internal sealed interface HomeEvent {
    /**
     * The profile id is nullable, so this event can be raised without a child profile.
     */
    data class AddProduct(val childProfileId: ChildProfileId?) : HomeEvent
    data object ChooseCarName : HomeEvent
    data object GoBackFromZensaBexAlarm : HomeEvent
    data object GoToAddObdOnly : HomeEvent
    data object GoToZensaBexScreen : HomeEvent
    data object GoToDisabledZensaBexScreen : HomeEvent
    data object GoToBeldaZa : HomeEvent
    data object GoToGoogleShortcutsTutorial : HomeEvent
    data object GoToNeedHelpForAddSeatForObd : HomeEvent
    data object GoToShop : HomeEvent
    data class GoToEvreRoPlayer(val evreRoIdentifier: EvreRoIdentifier) : HomeEvent
    /**
     * The link is kept as a raw string; nothing here checks its format.
     */
    data class OpenContactSupportLink(val link: String) : HomeEvent
    data object ShowMonthlyChecklist : HomeEvent
    data object RetryLoad : HomeEvent
    data object InviteFamilyMember : HomeEvent
}
