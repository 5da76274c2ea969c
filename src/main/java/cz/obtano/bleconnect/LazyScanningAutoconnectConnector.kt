/*
 * Builds the searching streams for auto-connect and records which devices a scan has already
 * matched. Both branches of searching read the shared scanner in POWER_SAVING mode, which holds
 * that mode's subscriber count only while the result is subscribed. A device not yet recorded is
 * matched by MAC address against scan results and added to wasScanned. Later calls for that device
 * take the branch that also uses rxBleClient. Both branches wrap their values in PassiveSearching.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LazyScanningAutoconnectConnector(
    private val rxBleClient: RxBleClient,
    private val bluetoothScanner: BluetoothScanner
) : AutoconnectConnector {
    /**
     * Devices matched at least once. Entries are only ever added, and every read and write holds
     * this object's lock.
     */
    private val wasScanned: MutableList<DeviceIdentifier> = mutableListOf()

    override fun connect(bleDevice: RxBleDevice): Observable<*> {
        return bleDevice.a(true)
    }

    override fun searching(deviceIdentifier: DeviceIdentifier): Observable<AutoconnectConnector.SearchingResult> {
        // The lock covers only building the stream, not its later emissions, which is why the
        // lambda below locks again.
        synchronized(this) {
            // A device recorded by an earlier search takes this branch for every later call.
            if (wasScanned.contains(deviceIdentifier)) {
                val waitForConnectability =
                    bluetoothScanner
                        .getSubscription(BluetoothScanningMode.POWER_SAVING)
                        .Z { scanResult ->
                            deviceIdentifier.macAddress == scanResult.a().macAddress
                        }
                        .J0()
                        .z1(1)
                        .s0()

                // The device object comes from rxBleClient by MAC address, and the result combines
                // it with waitForConnectability.
                return Observable
                    .v0(rxBleClient.b(deviceIdentifier.macAddress))
                    .z0(waitForConnectability)
                    .w0 {
                        AutoconnectConnector.SearchingResult.PassiveSearching(
                            it
                        )
                    }
            } else {
                // This branch matches a device that has not been recorded yet.
                return bluetoothScanner
                    .getSubscription(BluetoothScanningMode.POWER_SAVING)
                    .w0 {
                        it.a()
                    }
                    .Z {
                        // The match is an exact string comparison of MAC addresses, so letter case
                        // must agree.
                        deviceIdentifier.macAddress == it.macAddress
                    }
                    .R { _ ->
                        synchronized(this@LazyScanningAutoconnectConnector) {
                            // The add happens only when the device is absent, so the list keeps no
                            // duplicates even if several searches match the same device.
                            if (!wasScanned.contains(deviceIdentifier)) wasScanned.add(deviceIdentifier) else false
                        }
                    }
                    .i(
                        Observable.q1(
                            10L,
                            TimeUnit.SECONDS
                        )
                            .c0{
                                // Each run builds a new ConnectionTimeoutError.
                                Observable.X(
                                    BluetoothDeviceConnectionManager.ConnectionTimeoutError()
                                )
                            }
                    )
                    .w0 {
                        // Both branches emit the same wrapper type, so callers need not know which
                        // branch ran.
                        AutoconnectConnector.SearchingResult.PassiveSearching(
                            it
                        )
                    }
            }
        }
    }
}
