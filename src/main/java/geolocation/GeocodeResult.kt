package geolocation

/**
 * Lookups that fail, time out or find nothing end as Unavailable.
 */
sealed class GeocodeResult {
    // Address successfully retrieved
    data class Success(val formattedAddress: String) : GeocodeResult()

    // Unable to retrieve address
    object Unavailable : GeocodeResult()
}
