package app.ui.manual

/**
 * Kotlin rendering of NavigationAction.java (kept out): the closed set of actions the manual
 * detail content reports, each a stateless data object.
 */
sealed interface NavigationAction {
    data object GoBack : NavigationAction

    data object Reload : NavigationAction

    data object ShareProduct : NavigationAction
}
