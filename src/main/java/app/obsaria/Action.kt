package app.obsaria

/** What the user did on the soothing home product discovery screen. */
sealed interface Action {
    data object OnHelp : Action
    data object OnContinue : Action
    data object OnTryAgain : Action
    data object OnBack : Action
    data object OnDismiss : Action
    data class OpenUrl(val url: String) : Action
}
