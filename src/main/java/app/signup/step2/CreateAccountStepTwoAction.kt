package app.signup.step2

/** What the user did on sign-up step two; [CreateAccountStepTwoScreen] hands it to the view model. */
sealed interface CreateAccountStepTwoAction {
    data object NavigateBack : CreateAccountStepTwoAction

    data object Submit : CreateAccountStepTwoAction

    data object SelectCountry : CreateAccountStepTwoAction

    data class TermsAccepted(val value: Boolean) : CreateAccountStepTwoAction

    data class FirstNameChanged(val value: String) : CreateAccountStepTwoAction

    data class LastNameChanged(val value: String) : CreateAccountStepTwoAction

    data class OpenLink(val url: String) : CreateAccountStepTwoAction
}
