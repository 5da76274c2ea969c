package request

/**
 * User data for a user info change.
 *
 * @param name name of the user.
 * @param country The country of the user.
 */
data class ChangeUserInfoUserData(
    val name: ChangeUserInfoName,
    val country: String,
)
