package profile

/**
 * Represents the navigation routes for the Profile flow.
 *
 * This enum defines the possible routes for navigating to different
 * screens within the Profile section of the application.
 *
 * @property route The associated route string.
 * @property title The display title of the route, if applicable.
 */
enum class ProfileRoute(val route: String, val title: String?) {
    LIST(route = "list", title = "Profile"),
    EDIT_PROFILE(route = "editProfile", title = "Edit Profile"),
    CHANGE_EMAIL(route = "changeEmail", title = "Change Email"),
    /**
     * Success screens have no title, so callers must handle a null title.
     */
    CHANGE_EMAIL_SUCCESS(route = "changeEmail/success", title = null),
    CHANGE_PASSWORD(route = "changePassword", title = "Change Password"),
    CHANGE_PASSWORD_SUCCESS(route = "changePassword/success", title = null),
    COUNTRY_SELECTION(route = "countrySelection", title = "Select Country");

    companion object {
        /**
         * Retrieves a [ProfileRoute] instance based on the provided route string.
         *
         * @param route The route string to match.
         * @return The corresponding [ProfileRoute], or null if no match is found.
         */
        fun fromRoute(route: String): ProfileRoute? {
            // Matching is exact and case-sensitive, and the first match wins, so route strings
            // must stay unique. A route with arguments or an unknown string gives null.
            return entries.find { it.route == route }
        }
    }
}
