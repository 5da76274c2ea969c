/*
 * Holds the forgot-password screen state: the email text, a set-password flag taken from
 * parameters, and one processing state for the current phase or error outcome.
 */
package app.auth

data class ForgotPasswordState(
    val email: String,
    val shouldSetPassword: Boolean,
    val processingState: ProcessingState,
) {

    sealed interface ProcessingState {
        data object Disabled : ProcessingState
        data object Idle : ProcessingState
        data object Processing : ProcessingState
        data object Success : ProcessingState
        data object InvalidEmailFormat : ProcessingState
        data object NetworkError : ProcessingState
        data class Error(val message: String) : ProcessingState
    }
}
