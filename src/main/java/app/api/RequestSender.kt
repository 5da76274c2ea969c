package app.api

import app.family.model.ChildProfileEntity
import app.sensor.state.SensorSnapshot

/** Loads one child profile of the caller's family by its id. */
interface RequestSender {
    suspend fun sendRequest(
        id: String,
        requestObj: SensorSnapshot = SensorSnapshot.CalraZoRequest(),
    ): ChildProfileEntity?
}
