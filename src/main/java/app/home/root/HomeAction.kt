/*
 * Lists the home screen's navigation and UI events; object cases carry no data, while class cases
 * carry a player id, shop URL, support link or optional child profile.
 */
package app.home.root

import family.ChildProfileId
import evrero.EvreRoIdentifier

/**
 * Sealed, so a when over it must handle every case listed here.
 */
sealed interface HomeAction {
    data class GoToEvreRoPlayer(
        val evreRoIdentifier: EvreRoIdentifier
    ) : HomeAction

    data object GoToGoogleShortcutsTutorial : HomeAction

    data object GoToNeedHelpForAddSeatForObd : HomeAction

    data class GoToShop(val eshopUrl: String) : HomeAction

    data object GoToAddObdOnly : HomeAction

    data class AddProduct(
        val childProfileId: ChildProfileId?,
    ) : HomeAction

    data class OpenContactSupportLink(val link: String) : HomeAction

    data object GoToBeldaZa : HomeAction

    data object InviteFamilyMember : HomeAction

    data object ChooseCarName : HomeAction

    data object ShowMonthlyChecklist : HomeAction
}
