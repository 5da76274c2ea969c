package app.feedback2

/** Sends the user's in-app rating with a comment. */
interface RatingSubmitter {
    suspend fun submitRating(stars: Int, comment: String)
}
