package app.auth

/** Where the forgot-password screen goes next; sent once by [ForgotPasswordViewModel]. */
sealed interface ForgotPasswordNavigationAction {
    data object NavigateBack : ForgotPasswordNavigationAction
}
