/*
 * Contract for sending a star rating together with a comment, the user's email and name parts, and
 * app and device details. Submit suspends and returns the outcome as a Result.
 */
package rating

interface RatingSender {
    data class Rating(
        val stars: Int,
        val comment: String,
        val email: String,
        val givenName: String,
        val middleName: String,
        val familyName: String,
        val packageName: String,
        val appVersion: String,
        val androidVersion: String,
        val deviceManufacturer: String,
        val deviceModel: String
    )

    suspend fun submit(rating: Rating): Result<Unit>
}
