package status

/** Whether the seat-sensor foreground service runs now; answered synchronously. */
interface ForegroundServiceStatusProvider {
    val isRunning: Boolean
}
