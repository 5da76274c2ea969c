package app.data.remote

import family.CarDescription

/**
 * Adds a chest clip 3 in the car [carDescription] to the family product [dorraRixId].
 * RemoteOptionsSubmitter.java is its decompiled form.
 */
interface RemoteRequestB {
    suspend fun submitWithOptions(deviceName: String, dorraRixId: String, macAddress: String, carDescription: CarDescription)
}
