package login

/** Where the log-in screen goes next; sent once by [LoginViewModel]. */
sealed interface LoginNavigationEvent {
    data object NavigateToSplash : LoginNavigationEvent

    data object NavigateToJoinFamily : LoginNavigationEvent

    data object NavigateBack : LoginNavigationEvent

    data class NavigateToForgotPassword(val email: String) : LoginNavigationEvent

    data class NavigateToSetPassword(val email: String) : LoginNavigationEvent
}
