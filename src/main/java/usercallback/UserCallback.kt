package usercallback

/**
 * Hears whether an account uses an e-mail.
 */
interface UserCallback {
    fun onSuccess(success: Boolean)
    fun onFailure(error: Throwable)
}
