/*
 * Holds the second step's form fields and submission status as one immutable snapshot, which the
 * screen reads to render the form and choose its error dialogs.
 */
package app.signup.step2

import meltaza.model.Country

data class CreateAccountStepTwoState(
    val firstName: String = "",
    val lastName: String = "",
    val userCountry: Country? = null,
    val agreedToTermsAndConditions: Boolean = false,
    val processingState: ProcessingState = ProcessingState.Disabled,
) {
    /**
     * The screen checks only Error and NetworkError, showing a different dialog for each.
     */
    sealed interface ProcessingState {
        data object Disabled : ProcessingState
        data object Idle : ProcessingState
        data object Processing : ProcessingState
        data object Success : ProcessingState
        data object Error : ProcessingState
        data object NetworkError : ProcessingState
    }
}
