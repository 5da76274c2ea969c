package callbacks

/**
 * Outcome of a log-out.
 */
interface LogOutCallback : OperationCallback {
    fun onSuccess()
    fun onError(error: Throwable)
}
