package register

/** What the user did on sign-up step one; [CreateAccountStepOneScreen] hands it to the view model. */
sealed interface CreateAccountStepOneAction {
    data object BackClicked : CreateAccountStepOneAction

    data class EmailChanged(val value: String) : CreateAccountStepOneAction

    data class PasswordChanged(val value: String) : CreateAccountStepOneAction

    data object ContinueClicked : CreateAccountStepOneAction
}
