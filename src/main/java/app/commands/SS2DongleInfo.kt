/*
 * Wraps a dongle's car description, which may be absent.
 */
package app.commands

data class SS2DongleInfo(
    val carDescription: String?
)
