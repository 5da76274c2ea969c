package login

/** What the user did on the log-in screen; [LoginScreen] hands each one to [LoginViewModel]. */
sealed interface LoginAction {
    data object Submit : LoginAction

    data class EmailChanged(val email: String) : LoginAction

    data class PasswordChanged(val password: String) : LoginAction

    data object SplashClicked : LoginAction

    data object ForgotPasswordClicked : LoginAction

    data object SetPasswordClicked : LoginAction
}
