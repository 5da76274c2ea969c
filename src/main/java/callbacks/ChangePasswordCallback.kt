package callbacks

/**
 * Outcome of a password change.
 */
interface ChangePasswordCallback : OperationCallback {
    fun onSuccess()
    fun onFailure(error: Throwable)
}
