package callbacks

/**
 * Outcome of an account deletion.
 */
interface DeleteAccountCallback : OperationCallback {
    fun onSuccess()
    fun onError(error: Throwable)
}
