/*
 * Builds the Bluetooth LE object graph for Dagger: a configured BluetoothClient feeds a
 * BluetoothScanner, which feeds the auto-connect connector, while an RssiCollector feeds the
 * ActiveConnectionWatcher. The client, connector and watcher are then combined into a
 * BluetoothConnectionManager, offered both unqualified and under a name. No provider is scoped, so
 * each injection point gets newly built objects rather than a shared client or manager.
 */
package com.pelrano.selterix.injection.module

import android.content.Context
import bleconnection.ActiveConnectionWatcher
import cz.obtano.bleconnect.ActiveScanningAutoconnectConnector
import cz.obtano.bleconnect.AutoconnectConnector
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.RssiCollector
import bleclient.BluetoothClient
import bleclient.ClientConfig
import blescan.ScanPolicy
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class BluetoothModule {

    /**
     * The connector actively scans through the injected BluetoothScanner, so it depends on the
     * client built below.
     */
    @Provides
    fun provideAutoconnectConnector(bluetoothScanner: BluetoothScanner): AutoconnectConnector {
        return ActiveScanningAutoconnectConnector(bluetoothScanner)
    }

    @Provides
    fun provideBluetoothClient(context: Context): BluetoothClient {
        // The configuration has to be set before the client is created
        BluetoothClient.setConfig(
            ClientConfig.Builder()
                .setMaxConnections(Int.MAX_VALUE)
                .build()
        )
        // Because this provider is unscoped, setConfig runs again on every provision, re-applying
        // the same unlimited connection count before each new client is created.
        return BluetoothClient.create(context)
    }

    @Provides
    fun provideConnectionManager(
        bluetoothClient: BluetoothClient,
        autoconnectConnector: AutoconnectConnector,
        activeConnectionWatcher: ActiveConnectionWatcher
    ): BluetoothConnectionManager {
        return BluetoothConnectionManager(
            bluetoothClient,
            autoconnectConnector,
            activeConnectionWatcher
        )
    }

    /**
     * Builds a manager from the same three dependencies as the unqualified binding above; callers
     * asking for the name get their own separate instance, not the unqualified one.
     */
    @Provides
    @Named("bluetoothConnectionManager")
    fun provideBluetoothConnectionManager(
        bluetoothClient: BluetoothClient,
        autoconnectConnector: AutoconnectConnector,
        activeConnectionWatcher: ActiveConnectionWatcher
    ): BluetoothConnectionManager {
        return BluetoothConnectionManager(
            bluetoothClient,
            autoconnectConnector,
            activeConnectionWatcher
        )
    }

    @Provides
    fun provideRssiCollector(): RssiCollector {
        return RssiCollector()
    }

    @Provides
    fun provideActiveConnectionWatcher(rssiCollector: RssiCollector): ActiveConnectionWatcher {
        return ActiveConnectionWatcher(rssiCollector)
    }

    @Provides
    fun provideBluetoothScanner(
        bluetoothClient: BluetoothClient
    ): BluetoothScanner {
        // The scanner is always given a default ScanPolicy; there is no injected policy to
        // override it.
        return BluetoothScanner(bluetoothClient, ScanPolicy())
    }
}
