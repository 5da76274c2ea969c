package request

/**
 * User data for a forgotten password request.
 *
 * @param email The email of the user.
 */
data class ForgotPasswordUserData(
    val email: String,
)
