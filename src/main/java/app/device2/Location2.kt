package app.device2

/**
 * GraphQL LocationInput: a point written as latitude and longitude.
 */
data class Location2(
    val latitude: Double,
    val longitude: Double,
)
