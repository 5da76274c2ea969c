package request

/**
 * Data class that represents the name of a user.
 *
 * @param given The given name of the user.
 * @param family The family name of the user.
 * @param middle The middle name of the user.
 */
data class ChangeUserInfoName(
    val given: String,
    val family: String,
    val middle: String? = null,
)
