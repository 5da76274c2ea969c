/*
 * Pairs a dongle identifier with its SS2 dongle info as one immutable value.
 */
package app.commands

data class SS2IdentifiedDongleInfo(
    val identifier: DongleIdentifier,
    val info: SS2DongleInfo,
)
