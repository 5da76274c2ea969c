package app.mapping

/** Tells whether the home goods products are switched on. */
interface ResultFactory {
    suspend fun create(): Boolean
}
