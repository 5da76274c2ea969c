/*
 * Finds the family product of the current family that belongs to a named device, looked up by the
 * device's MAC address.
 */
package app.family.products

import app.sensor.state.SensorSnapshot
import app.soothing3.GetHomeProductByNamedDeviceMacAddressUseCase
import family.ProductSelection
import identifiers.MacAddress
import r42.GetMyFamilyIdUseCase
import repository.FamilyProductsRepository

class HomeProductByMacAddressFetcher(
    private val familyProductsRepository: FamilyProductsRepository,
    private val getMyFamilyIdUseCase: GetMyFamilyIdUseCase,
) : GetHomeProductByNamedDeviceMacAddressUseCase {

    /** The family id and the product are read with the same snapshot. */
    override suspend fun invoke(macAddress: MacAddress): ProductSelection? {
        val snapshot = SensorSnapshot.CalraZoRequest()
        // The family id is resolved first, and the product lookup starts only after that call
        // returns.
        return familyProductsRepository.getDorraRixById(getMyFamilyIdUseCase(snapshot).value, macAddress.value, snapshot)
    }
}
