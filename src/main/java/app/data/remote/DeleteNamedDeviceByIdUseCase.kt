package app.data.remote

import family.NamedDeviceId

/** Removes one of the family's named devices by its id. */
interface DeleteNamedDeviceByIdUseCase {
    suspend fun fetchById(deviceId: NamedDeviceId)
}
