/*
 * Wraps the scanner's device scan as a flowable of scanned devices, with a timeout in seconds that
 * the setter can change before upstream is called.
 */
package app.obd

import app.bluetooth.ObdDeviceScanner
import app.rx.ErrorLoggingFlowable
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import java.util.concurrent.TimeUnit

class ScanForDeviceTask(private val scanner: ObdDeviceScanner) : ErrorLoggingFlowable<ScannedObdDevice>() {
    private var timeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS
    companion object {
        private const val DEFAULT_TIMEOUT_SECONDS = 20L
    }

    /**
     * Seconds are converted to milliseconds here, so the default 20 becomes 20000.
     */
    override fun upstream() = scanner.scanForDevices(TimeUnit.SECONDS.toMillis(timeoutSeconds))

    fun setTimeoutSeconds(timeoutSeconds: Long): ScanForDeviceTask {
        this.timeoutSeconds = timeoutSeconds
        return this
    }
}
