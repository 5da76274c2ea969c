package app.home.root

import evrero.EvreRoIdentifier

/** Where the home screen sends the user; [HomeNavHost] maps each target to its caller's callback. */
sealed interface HomeNavTarget {
    data object AddProduct : HomeNavTarget
    data object ChooseCarName : HomeNavTarget
    data class GoToShop(val productName: String) : HomeNavTarget
    data object GoToBeldaZa : HomeNavTarget
    data object GoToGoogleShortcutsTutorial : HomeNavTarget
    data object GoToNeedHelpForAddSeatForObd : HomeNavTarget
    data class GoToEvreRoPlayer(val startingUrl: EvreRoIdentifier) : HomeNavTarget
    data object InviteFamilyMember : HomeNavTarget
    data object GoToAddObdOnly : HomeNavTarget
    data class OpenContactSupportLink(val category: String) : HomeNavTarget
    data object ShowMonthlyChecklist : HomeNavTarget
}
