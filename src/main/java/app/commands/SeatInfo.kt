/*
 * Holds a seat's descriptive data, such as its name, an optional car description, its device type
 * and its product info.
 */
package app.commands

import product2.ProductInfo

data class SeatInfo(
    val seatName: String,
    val carDescription: String?,
    val seatDeviceType: DongleCalraZoVersion,
    val dorraRixId: String,
    val productInfo: ProductInfo,
)
