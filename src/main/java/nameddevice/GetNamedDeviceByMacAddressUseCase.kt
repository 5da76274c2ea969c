package nameddevice

import family.DorraRixBase
import identifiers.MacAddress

/** The family's named device with the given Bluetooth address, if any. */
fun interface GetNamedDeviceByMacAddressUseCase {
    suspend operator fun invoke(macAddress: MacAddress): DorraRixBase?
}
