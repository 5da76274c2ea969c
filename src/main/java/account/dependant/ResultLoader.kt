package account.dependant

interface ResultLoader {

    /**
     * Suspends until the result is loaded.
     */
    suspend fun load()
}
