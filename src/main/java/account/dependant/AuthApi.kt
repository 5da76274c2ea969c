package account.dependant

interface AuthApi {

    /**
     * Suspends until the credentials are handled.
     */
    suspend fun login(name: String, password: String)
}
