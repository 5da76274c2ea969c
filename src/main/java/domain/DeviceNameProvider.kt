package domain

import app.sensor.state.SensorSnapshot
import family.FamilyId

/** The id of the user's family, read as [snapshot] says; null when the user has no family. */
interface DeviceNameProvider {
    suspend fun loadDeviceName(snapshot: SensorSnapshot): FamilyId?
}
