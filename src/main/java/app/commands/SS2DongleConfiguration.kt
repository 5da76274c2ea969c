/*
 * Pairs a dongle's OBD protocol with its region code.
 */
package app.commands

data class SS2DongleConfiguration(
    val vehicleType: ObdProtocol,
    val deviceTypeMode: RegionCode,
)
