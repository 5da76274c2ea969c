package app.data.remote

import app.sensor.state.SensorSnapshot
import family.DorraRixBase

/** The family's named devices, read as [request] asks. */
fun interface RemoteFetchByRequest {
    suspend fun fetchByRequest(request: SensorSnapshot): List<DorraRixBase>
}
