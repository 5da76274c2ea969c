package app.soothing3

import family.ProductSelection
import identifiers.MacAddress

/** The family's home product whose named device has the given Bluetooth address, if any. */
fun interface GetHomeProductByNamedDeviceMacAddressUseCase {
    suspend operator fun invoke(macAddress: MacAddress): ProductSelection?
}
