/*
 * Holds a user's email, given and family names and signup type, and joins the two names into
 * fullName.
 */
package tracking2

data class TrackingUserInfo(
    val email: String,
    val givenName: String,
    val familyName: String,
    val signupType: String
) {
    val fullName: String = "$givenName $familyName"
}
