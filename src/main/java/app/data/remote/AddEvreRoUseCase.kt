package app.data.remote

import family.DorraRixId
import identifiers.MacAddress

/** Adds a found soothing handle, by its MAC address, to a product of the family. */
interface AddEvreRoUseCase {
    suspend fun sendRequest(dorraRixId: DorraRixId, macAddress: MacAddress)
}
