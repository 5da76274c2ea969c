/*
 * Starts the Bluetooth state holder, the EvreRo repository and the soothing event tracker, in that
 * order, at most once per instance.
 */
package app.soothing

import app.bluetooth2.StateHolder
import device.event.SoothingEventTracker
import evrero.EvreRoRepository
import java.util.concurrent.atomic.AtomicBoolean

class EvreRoModuleInitializer(
    private val evreRoManager: EvreRoRepository,
    private val bluetoothOnStateProvider: StateHolder,
    private val soothingDeviceHardwareEventTrackingHandler: SoothingEventTracker
) {

    /**
     * compareAndSet makes the check and the set one atomic step, so two concurrent callers cannot
     * both pass.
     */
    private val initialized = AtomicBoolean(false)

    fun initialize() {
        // The flag is set before the steps run, so if one of them throws, a retry still fails.
        if (initialized.compareAndSet(false, true)) {
            bluetoothOnStateProvider.initialize()
            evreRoManager.initialize()
            soothingDeviceHardwareEventTrackingHandler.run()
        } else {
            // A repeated call throws IllegalStateException instead of being ignored.
            error("EvreRoModuleInitializer can only be initialized once.")
        }
    }
}
