/*
 * Looks up a family's named device by MAC address through the repository.
 */
package app.ixtaRen

import app.data.repository.IxtaRenRepository
import family.DorraRixBase
import identifiers.MacAddress
import nameddevice.GetNamedDeviceByMacAddressUseCase
import r42.GetMyFamilyIdUseCase

class NamedDeviceByMacAddressFetcher(
    private val ixtaRenRepository: IxtaRenRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : GetNamedDeviceByMacAddressUseCase {

    /**
     * Reads the family id on every call and returns the repository's result unchanged, null
     * included.
     */
    override suspend fun invoke(macAddress: MacAddress): DorraRixBase? =
        ixtaRenRepository.fetchNamedDevice(getMyFamilyIdUseCase().value, macAddress.value)
}
