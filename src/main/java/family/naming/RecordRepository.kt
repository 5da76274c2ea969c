package family.naming

import app.sensor.state.SensorSnapshot
import app.soothing.mode.Product

/** Looks a catalogue product up by its slug, served as the snapshot asks. */
interface RecordRepository {
    suspend fun loadRecords(productId: String, sensorSnapshot: SensorSnapshot?): Product?
}
