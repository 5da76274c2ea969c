package app.data.remote

import app.sensor.state.SensorSnapshot
import family.DorraRixBase
import family.ProductModel

/**
 * The family's named devices of the given product models; without a snapshot the cache is read
 * while it is valid.
 */
interface RemoteListSender {
    suspend fun sendList(
        sensorSnapshot: SensorSnapshot = SensorSnapshot.CalraZoRequest(),
        productModels: List<ProductModel>,
    ): List<DorraRixBase>
}
