/*
 * Carries the email and password that submitRegistration sends with the account request.
 */
package app.signup.step2

data class CreateAccountStepTwoParameters(
    val email: String,
    val password: String
)
