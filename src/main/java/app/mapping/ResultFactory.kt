package app.mapping

/** Whether the home goods products are switched on in Remote Config. */
interface ResultFactory {
    suspend fun create(): Boolean
}
