package data.eshop

/** Supplies the e-shop link that the home screen opens. */
interface UrlProvider {
    suspend fun fetchUrl(): String
}
