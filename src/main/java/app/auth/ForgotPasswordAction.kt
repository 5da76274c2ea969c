package app.auth

/** What the user did on the forgot-password screen; [ForgotPasswordScreen] hands it to the view model. */
sealed interface ForgotPasswordAction {
    data object DismissDialog : ForgotPasswordAction

    data class EmailChanged(val email: String) : ForgotPasswordAction

    data object Submit : ForgotPasswordAction
}
