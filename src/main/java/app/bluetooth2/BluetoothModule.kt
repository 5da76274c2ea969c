/*
 * Builds the Koin module that wires the Bluetooth layer: singletons for the peripheral manager,
 * for the BLE scanner exposed as SensorCatalog, and for the adapter-state monitor, plus factories
 * for the scan use cases. The singletons are created once and shared by every lookup. Factories
 * build a new object on each request, resolving their dependencies at that moment.
 * PeripheralManager depends on StateHolder, which resolves to the BluetoothStateMonitor single
 * through its extra binding.
 */
@file:JvmName("BluetoothModule")

package app.bluetooth2

import android.bluetooth.BluetoothManager
import androidx.core.content.getSystemService
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import app.scan.ScanCoordinator
import app.scan.ScanCoordinatorImpl
import app.scan.SensorStatusUseCase
import app.scan.NearbyDeviceScanner
import blescanner.BleDeviceScanner
import sensor.mapping.SensorCatalog
import org.koin.core.module.Module

/**
 * Forwards to the top-level builder so callers can reach it as a member of an object.
 */
object BluetoothModuleKt {
    fun createBluetoothModule(): Module = app.bluetooth2.createBluetoothModule()
}

fun createBluetoothModule() = module {
    defineModule(this)
}

private fun defineModule(module: Module) {
    with(module) {
        // Also bound as PeripheralController, so both lookups share one instance and one peripheral
        // map.
        single<PeripheralManager> { createPeripheralRepository() } bind PeripheralController::class
        single<SensorCatalog> { createBluetoothSource() }
        // The StateHolder binding is what PeripheralManager's get<StateHolder>() receives, so
        // every peripheral sees this one monitor's adapter state.
        single<BluetoothStateMonitor> { createBluetoothOnStateProvider() } bind StateHolder::class
        factory<ScanCoordinator> { createDeviceUseCase() }
        factory<NearbyDeviceScanner> { createConnectUseCase() }
        factory<SensorStatusUseCase> { createStateUseCase() }
    }
}

/**
 * SupervisorJob keeps one failed child coroutine from cancelling the others, and this scope is
 * built only once because the manager is a single.
 */
private fun Scope.createPeripheralRepository() = PeripheralManager(
    androidContext(),
    CoroutineScope(Dispatchers.Default + SupervisorJob()),
    get<StateHolder>()
)

/**
 * requireNotNull makes resolution fail with IllegalArgumentException if the system returns no
 * BluetoothManager.
 */
private fun Scope.createBluetoothSource() =
    BleDeviceScanner(androidContext(), requireNotNull(androidContext().getSystemService<BluetoothManager>()))

private fun Scope.createBluetoothOnStateProvider() =
    BluetoothStateMonitor(
        lifecycle = ProcessLifecycleOwner.get().lifecycle,
        context = androidContext(),
        bluetoothAdapter = requireNotNull(androidContext().getSystemService<BluetoothManager>()).adapter
    )

/**
 * Each coroutine built here gets a fresh NearbyDeviceScanner and SensorStatusUseCase from their
 * factories.
 */
private fun Scope.createDeviceUseCase() =
    ScanCoordinatorImpl(
        get<NearbyDeviceScanner>(),
        get<SensorStatusUseCase>()
    )

private fun Scope.createConnectUseCase() =
    NearbyDeviceScanner(get<SensorCatalog>(), get<PeripheralController>())

private fun Scope.createStateUseCase() = SensorStatusUseCase(get<SensorCatalog>())
