package request

/**
 * User data for checking whether an email exists.
 *
 * @param email The email of the user.
 */
data class EmailExistsUserData(
    val email: String,
)
