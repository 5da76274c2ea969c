package callbacks

/**
 * Outcome of a lost-password token request.
 */
interface PasswordResetCallback : OperationCallback {
    fun onSuccess()
    fun onError(error: Throwable)
}
