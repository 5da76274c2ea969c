/*
 * Immutable snapshot of the login form: the typed email and password plus one processingState,
 * which records whether submitting is allowed, in progress, done or failed and why.
 */
package login

data class LoginState(
    val email: String = "",
    val password: String = "",
    val processingState: ProcessingState = ProcessingState.Disabled,
) {
    sealed interface ProcessingState {
        data object Disabled : ProcessingState

        data object Idle : ProcessingState

        data object Processing : ProcessingState

        data object Success : ProcessingState

        data object InvalidEmailFormat : ProcessingState

        data object PasswordNotSet : ProcessingState

        data object InvalidCredentials : ProcessingState

        data class NetworkError(
            val message: String,
        ) : ProcessingState
    }
}
