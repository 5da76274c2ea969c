package request

/**
 * User data for a password change.
 *
 * @param oldPassword The old password of the user.
 * @param newPassword The new password of the user.
 */
data class ChangePasswordUserData(
    val oldPassword: String,
    val newPassword: String,
)
