/*
 * Carries the screen's country code. The blank code in EMPTY keeps the support view hidden.
 */
package changepasswordsuccess

data class ProfileChangePasswordSuccessState(val countryCode: String) {
    companion object {
        val EMPTY = ProfileChangePasswordSuccessState("")
    }
}
