package app.device2

/**
 * GraphQL LocationInput: a point written as latitude and longitude.
 */
data class LocationInput(
    val latitude: Double,
    val longitude: Double,
)
