/*
 * Navigation outcomes: going back, or moving on with an email and password.
 */
package register

sealed interface StepTwoAction {

    data object NavigateBack : StepTwoAction

    data class CreateAccountStepTwo(val email: String, val password: String) : StepTwoAction
}
