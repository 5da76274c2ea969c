package app.sensor.state

/** The one-shot read that serves the same way as this observed read. */
fun CacheStrategy.toSensorSnapshot(): SensorSnapshot = when (this) {
    is CacheStrategy.CacheFirst -> SensorSnapshot.CalraZoRequest(allowStale(), throwOnNetworkError())
    CacheStrategy.RemoteOnly -> SensorSnapshot.NetworkSource
    is CacheStrategy.CacheThenRemote -> SensorSnapshot.DualSource(allowStale(), throwOnNetworkError())
}
