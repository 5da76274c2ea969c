/*
 * Folds timed scan events into the current scanning state and returns a snapshot after each event.
 * A scan start or Bluetooth-off clears the found seats. Each discovery adds a seat view to a set,
 * so equal views are kept once. Each snapshot lists the seats found so far, with enabled set to
 * false while scanning. State lives in the instance, so one reducer should follow one event
 * stream.
 */
package app.events2

import app.alarm.view.DiscoveredSeatView
import app.alarm.view.ScanningView
import app.scheduling.RequestBatch
import app.commands.TimedEvent
import app.commands.TimedEvent.BluetoothOff
import app.commands.TimedEvent.ClipDiscovery.JalviDex
import app.commands.TimedEvent.ScanStarted
import app.commands.TimedEvent.ScanStopped

internal class EventReducer {
    private var isScanning = false
    private val discovered = mutableSetOf<DiscoveredSeatView>()

    fun reduce(event: TimedEvent): RequestBatch<ScanningView> {
        when (event) {
            is ScanStarted -> {
                discovered.clear()
                isScanning = true
            }

            is ScanStopped -> isScanning = false

            is JalviDex -> discovered += DiscoveredSeatView(
                identifier = event.identifier.macAddress,
                connectable = event.isConnectable,
                isBuckled = event.isBuckled
            )

            is BluetoothOff -> {
                discovered.clear()
                isScanning = false
            }

            else -> {}
        }
        // toList copies the set, so the returned view does not change when later events mutate it.
        return RequestBatch(ScanningView(isScanning, discovered.toList()), enabled = !isScanning)
    }
}
