package request

/**
 * User data for an email change.
 *
 * @param newEmail The new email of the user.
 */
data class ChangeEmailUserData(
    val newEmail: String,
)
