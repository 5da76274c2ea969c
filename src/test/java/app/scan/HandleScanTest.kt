/*
 * Builds the SensorCatalog from the app's Bluetooth module and checks that observeSensors refuses
 * to scan when Bluetooth is off, when the scan permission is denied, or when the connect
 * permission is denied. Each test sets the adapter and the permissions through Robolectric shadows
 * before calling it.
 */
package app.scan

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bluetooth2.createBluetoothModule
import app.lighting.state.PeripheralType
import com.pelrano.selterix.libs.evrero.blesdk.exception.BluetoothDisabledException
import com.pelrano.selterix.libs.evrero.blesdk.exception.MissingPermissionException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sensor.mapping.SensorCatalog

/** The handle scanner the app's Bluetooth module builds checks Bluetooth before it scans. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HandleScanTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A standalone Koin instance with only the Bluetooth module, which must be able to build the
     * catalog without the rest of the app.
     */
    private val scanner = koinApplication {
        androidContext(app)
        modules(createBluetoothModule())
    }.koin.get<SensorCatalog>()
    /**
     * The filters for the unknown peripheral type, passed to every scan attempt below.
     */
    private val handleFilters = SensorCatalog.sensorsFor(PeripheralType.UnknownPeripheralType)

    @Test
    fun scanIsRefusedWhileBluetoothIsOff() {
        // The adapter is disabled through its shadow; no permission is set up for this case.
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(false)

        // assertThrows needs the exception from the observeSensors call itself, not from a stream
        // it returns.
        assertThrows(BluetoothDisabledException::class.java) { scanner.observeSensors(handleFilters) }
    }

    @Test
    fun scanIsRefusedWithoutTheScanPermission() {
        // Bluetooth is on, so only the denied scan permission is left to stop the scan.
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)

        assertThrows(MissingPermissionException::class.java) { scanner.observeSensors(handleFilters) }
    }

    @Test
    fun scanIsRefusedWithoutTheConnectPermission() {
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        // Scan is granted and connect is denied, so this case isolates the connect-permission
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)

        assertThrows(MissingPermissionException::class.java) { scanner.observeSensors(handleFilters) }
    }
}
