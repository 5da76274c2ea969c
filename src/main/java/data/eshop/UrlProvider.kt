package data.eshop

/** The e-shop link to open. */
interface UrlProvider {
    suspend fun fetchUrl(): String
}
