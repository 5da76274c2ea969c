package callbacks

/**
 * Outcome of the check whether an account uses an e-mail.
 */
interface EmailExistsCallback : OperationCallback {
    fun onSuccess(exists: Boolean)
    fun onError(error: Throwable)
}
