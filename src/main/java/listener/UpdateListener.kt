package listener

/**
 * Hears how a password change ended.
 */
interface UpdateListener {
    fun onSuccess()
    fun onError(error: Throwable)
}
