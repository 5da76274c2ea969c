package app.di2

import ble.connection.active.ActiveConnectionWatcher
import com.polidea.rxandroidble2.RxBleClient
import cz.obtano.bleconnect.ActiveScanningAutoconnectConnector
import cz.obtano.bleconnect.AutoconnectConnector
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.ConnectionWatcher
import cz.obtano.bleconnect.RssiCollector
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Bluetooth connection stack: one client, scanner and connection manager per process. The
 * manager reconnects by active scanning and watches each connection through its RSSI readings.
 */
object ConnectivityModule {
    fun createConnectivityModule(): Module = module {
        single { RxBleClient.create(androidContext().applicationContext) }
        single { RssiCollector() }
        single<ConnectionWatcher> { ActiveConnectionWatcher(get()) }
        single { BluetoothScanner(get<RxBleClient>()) }
        single<AutoconnectConnector> { ActiveScanningAutoconnectConnector(get()) }
        single { BluetoothConnectionManager(get(), get(), get()) }
    }
}
