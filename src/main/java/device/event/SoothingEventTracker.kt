package device.event

/** Turns the soothing handles' hardware events into analytics events. */
interface SoothingEventTracker {
    /** Starts handling the queued events; may be called once. */
    fun run()

    suspend fun track(event: DeviceEvent)
}
