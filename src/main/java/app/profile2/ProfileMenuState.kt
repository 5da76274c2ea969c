/*
 * Holds the user details and option flags the profile menu displays; EMPTY gives blank text, no
 * picture, and password options off.
 */
package app.profile2

data class ProfileMenuState(
    val userInitials: String,
    val userName: String,
    val userEmail: String,
    val userPictureUrl: String?,
    val countryCode: String,
    val hasPassword: Boolean
) {
    companion object {
        val EMPTY = ProfileMenuState(
            userInitials = "",
            userName = "",
            userEmail = "",
            userPictureUrl = null,
            countryCode = "",
            hasPassword = false
        )
    }
}
