package app.data.remote

import family.DorraRixBase

/** The family's named device [deviceId], or null when the family has none of that id. */
interface RemoteFetchSimple {
    suspend fun fetchSimple(deviceId: String): DorraRixBase?
}
