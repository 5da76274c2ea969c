/*
 * Holds the first registration step as immutable values: each input pairs its text with an
 * optional error, and a sealed status holds one processing phase, starting as Disabled.
 */
package register

/**
 * State holder for
 * [CreateAccountStepOneScreen].
 */
data class CreateAccountStepOneState(
    val email: EmailInput = EmailInput(value = "", error = null),
    val password: PasswordInput = PasswordInput(value = "", error = null),
    val processingState: ProcessingStatus = ProcessingStatus.Disabled,
) {
    /**
     * A null error means the field has no error; both inputs start as empty text with a null
     * error.
     */
    data class EmailInput(val value: String, val error: EmailError?) {
        enum class EmailError {
            EMAIL_ALREADY_REGISTERED,
            INVALID_EMAIL_FORMAT,
        }
    }

    data class PasswordInput(val value: String, val error: PasswordError?) {
        enum class PasswordError {
            INVALID_PASSWORD_LENGTH,
            INVALID_PASSWORD_FORMAT,
        }
    }

    sealed interface ProcessingStatus {
        data object Disabled : ProcessingStatus
        data object Idle : ProcessingStatus
        data object Processing : ProcessingStatus
        data object Success : ProcessingStatus
        data object Error : ProcessingStatus
        /**
         * Only NetworkError carries data, a message; every other status is a singleton object.
         */
        data class NetworkError(val message: String) : ProcessingStatus
    }
}
