/*
 * Watches one device by merging its RSSI readings with its connection state changes, reduced to
 * unit events. Readings are kept only when their MAC address matches the device's, then logged,
 * and are taken for at most ten seconds.
 */
package ble.connection.active

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import cz.obtano.bleconnect.ConnectionWatcher
import cz.obtano.bleconnect.RssiCollector
import java.util.concurrent.TimeUnit
import logging.Logger

class ActiveConnectionWatcher(private val rssiCollector: RssiCollector) : ConnectionWatcher {
  /**
   * After the ten-second window closes the RSSI branch, state-change events still pass through.
   * The merged stream completes only once the connection-state stream completes too.
   */
  override fun watch(bleDevice: RxBleDevice, bleConnection: RxBleConnection) =
    rssiCollector.observe()
      .filter { measuredRssiValue ->
        measuredRssiValue.deviceIdentifier.macAddress == bleDevice.macAddress
      }
      .doOnNext { measuredRssiValue ->
        Logger.log("ActiveConnectionWatcher: Rssi received ${measuredRssiValue.value} from ${measuredRssiValue.deviceIdentifier.macAddress}")
      }
      .take(10, TimeUnit.SECONDS) // Stop observing the RSSI after 10 seconds
      .map {}
      .mergeWith(bleDevice.observeConnectionStateChanges().map {})

  companion object
}
