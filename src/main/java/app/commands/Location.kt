/*
 * Pairs a latitude and longitude as Doubles, with no range check on either.
 */
package app.commands

data class Location(
    val latitude: Double,
    val longitude: Double,
)
