package request

/**
 * User data for an email authentication.
 *
 * @param email The email of the user.
 * @param password The password of the user.
 *
 */
data class AuthEmailUserData(
    val email: String,
    val password: String,
)
