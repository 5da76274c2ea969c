/*
 * Builds the Koin module that wires the OBD and Bluetooth connection classes, with one factory
 * definition per class and one extension function per definition. `AppModuleKt2.createModule`
 * exposes the private top-level builder, and that builder calls each `*_factory` extension to
 * register a definition. Every definition is a `factory`, so each `get` builds a new instance and
 * its whole dependency chain; no instance is shared between resolutions. Types resolved here but
 * not registered here, such as `DatabaseHolder` or `Clock`, must be defined in another loaded
 * module, or `get` throws when the lambda runs.
 */
package app.di2

import alert.AlertCoordinator
import app.bluetooth3.BluetoothPresenter
import app.cardetail.action.SaveCarDetailAction
import app.database.DatabaseHolder
import app.device.action.PerformDeviceAction
import app.device3.EventReporter
import app.device3.SensorDeviceListener
import app.obd.CarSummaryLoader
import app.obd.ObdCarLoader
import app.obd.ObdConnectionStateSource
import app.obd.ObdDeviceScanTask
import app.obd.SensorConnectTask
import app.obd.sync.CarDetailRelay
import app.obd.sync.ObdDataProcessor
import app.obd.sync.SensorDeviceManager
import app.powersave.PowerSaveModeReceiver
import app.tools.BluetoothProfileSelector
import autoconnect.AlarmScheduler
import ble.SensorDeviceManager as ObdAdapterManager
import cardetail.CarDetailViewModel
import com.pelrano.selterix.data.parser.CarParser
import com.pelrano.selterix.receiver.DeviceReconnectReceiver
import java.time.Clock
import obd.ObdDeviceSaver
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.module
import sensor.usecase.CarConnectionStatusUseCase
import sensor.usecase.ConnectObdDevice
import sensor.usecase.DisconnectDevice
import sensor.usecase.DisconnectObdAdapter
import sensor.usecase.GetFirstDevice
import sensor.usecase.IsObdDeviceConnected
import sensor.usecase.RemoveObdDevice
import sensor.usecase.SetDeviceType
import tracking2.AnalyticsTracker

/**
 * Public entry point that returns a fresh `Module` on every call, because the top-level builder
 * runs `module { }` each time.
 */
object AppModuleKt2 {
    /**
     * The call is package-qualified because an unqualified `createModule()` inside this object
     * would resolve to this member and recurse forever.
     */
    fun createModule(): Module = app.di2.createModule()
}

/** Koin module registering factories for the OBD and device connection components. */
private fun createModule(): Module = module {
    // Registration order does not constrain dependencies, because factory lambdas run only at
    // `get` time; for example, `CarDetailViewModel` is registered before the `CarDetailRelay` it
    // resolves.
    BluetoothPresenter_factory()

    ObdConnectionStateSource_factory()

    ObdCarLoader_factory()

    RemoveObdDevice_factory()

    CarSummaryLoader_factory()

    DisconnectDevice_factory()

    PerformDeviceAction_factory()

    ObdDeviceSaver_factory()

    SaveCarDetailAction_factory()

    DisconnectObdAdapter_factory()

    ConnectObdDevice_factory()

    SetDeviceType_factory()

    SensorConnectTask_factory()

    CarConnectionStatusUseCase_factory()

    CarDetailViewModel_factory()

    CarDetailRelay_factory()

    DeviceReconnectReceiver_factory()

    PowerSaveModeReceiver_factory()

}

/**
 * Resolving `BluetoothPresenter` builds 20 dependencies, and many of them build their own graphs.
 * For example, one presenter ends up with four separate `CarDetailRelay` instances, one each
 * inside `ObdCarLoader`, `CarSummaryLoader`, `SaveCarDetailAction` and `CarDetailViewModel`.
 */
private fun Module.BluetoothPresenter_factory(): KoinDefinition<BluetoothPresenter> =
    factory {
        // The arguments are positional, so their order must match the constructor's parameter
        // order exactly. Each `get(null, null)` asks for the unqualified definition with no
        // injection parameters.
        BluetoothPresenter(
            get<ObdConnectionStateSource>(null, null),
            get<GetFirstDevice>(null, null),
            get<ObdCarLoader>(null, null),
            get<RemoveObdDevice>(null, null),
            get<CarSummaryLoader>(null, null),
            get<DisconnectDevice>(null, null),
            get<IsObdDeviceConnected>(null, null),
            get<PerformDeviceAction>(null, null),
            get<ObdDeviceSaver>(null, null),
            get<SaveCarDetailAction>(null, null),
            get<DisconnectObdAdapter>(null, null),
            get<ConnectObdDevice>(null, null),
            get<SetDeviceType>(null, null),
            get<SensorConnectTask>(null, null),
            get<BluetoothProfileSelector>(null, null),
            get<CarConnectionStatusUseCase>(null, null),
            get<AnalyticsTracker>(null, null),
            get<CarDetailViewModel>(null, null),
            get<SensorDeviceManager>(null, null),
            get<ObdDeviceScanTask>(null, null)
        )
    }

/**
 * `ObdAdapterManager` is the import alias for `ble.SensorDeviceManager`, a different type from
 * `app.obd.sync.SensorDeviceManager` used elsewhere in this module.
 */
private fun Module.ObdConnectionStateSource_factory(): KoinDefinition<ObdConnectionStateSource> =
    factory {
        ObdConnectionStateSource(
            get<ObdAdapterManager>(null, null)
        )
    }

private fun Module.ObdCarLoader_factory(): KoinDefinition<ObdCarLoader> =
    factory {
        // Dependencies are resolved in this order, then passed in constructor order.
        val dataProcessor = get<ObdDataProcessor>(null, null)
        val adapterManager = get<ObdAdapterManager>(null, null)
        val parser = get<CarParser>(null, null)
        val deviceManager = get<SensorDeviceManager>(null, null)
        val carDetailRelay = get<CarDetailRelay>(null, null)
        val deviceListener = get<SensorDeviceListener>(null, null)
        // The constructor takes the adapter manager and parser before the data processor, unlike
        // the order in which they were resolved above.
        ObdCarLoader(
            adapterManager,
            parser,
            dataProcessor,
            deviceManager,
            carDetailRelay,
            deviceListener
        )
    }

private fun Module.RemoveObdDevice_factory(): KoinDefinition<RemoveObdDevice> =
    factory {
        RemoveObdDevice(
            get<SensorDeviceManager>(null, null)
        )
    }

private fun Module.CarSummaryLoader_factory(): KoinDefinition<CarSummaryLoader> =
    factory {
        // Dependencies are resolved in this order, then passed in constructor order.
        val dataProcessor = get<ObdDataProcessor>(null, null)
        val deviceManager = get<SensorDeviceManager>(null, null)
        val adapterManager = get<ObdAdapterManager>(null, null)
        val deviceListener = get<SensorDeviceListener>(null, null)
        val carDetailRelay = get<CarDetailRelay>(null, null)
        // In this constructor, the listener comes before the relay, which is the reverse of
        // `ObdCarLoader`'s parameter order.
        CarSummaryLoader(
            adapterManager,
            dataProcessor,
            deviceManager,
            deviceListener,
            carDetailRelay
        )
    }

/**
 * Takes both the sync `SensorDeviceManager` and the `ble` manager (aliased `ObdAdapterManager`),
 * plus an `AlarmScheduler`, each as a fresh or externally defined instance.
 */
private fun Module.DisconnectDevice_factory(): KoinDefinition<DisconnectDevice> =
    factory {
        DisconnectDevice(
            get<SensorDeviceManager>(null, null),
            get<AlarmScheduler>(null, null),
            get<ObdAdapterManager>(null, null)
        )
    }

private fun Module.PerformDeviceAction_factory(): KoinDefinition<PerformDeviceAction> =
    factory {
        PerformDeviceAction(
            get<AlertCoordinator>(null, null),
            get<SensorDeviceManager>(null, null)
        )
    }

private fun Module.ObdDeviceSaver_factory(): KoinDefinition<ObdDeviceSaver> =
    factory {
        ObdDeviceSaver(
            get<DatabaseHolder>(null, null)
        )
    }

private fun Module.SaveCarDetailAction_factory(): KoinDefinition<SaveCarDetailAction> =
    factory {
        SaveCarDetailAction(
            get<CarDetailRelay>(null, null)
        )
    }

private fun Module.DisconnectObdAdapter_factory(): KoinDefinition<DisconnectObdAdapter> =
    factory {
        DisconnectObdAdapter(
            get<ObdAdapterManager>(null, null)
        )
    }

/**
 * `java.time.Clock` is resolved by type, so some loaded module must bind a `Clock` instance, or
 * this resolution fails.
 */
private fun Module.ConnectObdDevice_factory(): KoinDefinition<ConnectObdDevice> =
    factory {
        ConnectObdDevice(
            get<SensorDeviceManager>(null, null),
            get<ObdAdapterManager>(null, null),
            get<AlarmScheduler>(null, null),
            get<Clock>(null, null),
            get<EventReporter>(null, null)
        )
    }

private fun Module.SetDeviceType_factory(): KoinDefinition<SetDeviceType> =
    factory {
        SetDeviceType(
            get<SensorDeviceManager>(null, null)
        )
    }

private fun Module.SensorConnectTask_factory(): KoinDefinition<SensorConnectTask> =
    factory {
        SensorConnectTask(
            get<ObdAdapterManager>(null, null),
            get<SensorDeviceManager>(null, null)
        )
    }

/**
 * Each call creates a new `CarConnectionStatusUseCase`, which resolves the sync device manager
 * together with the data processor.
 */
private fun Module.CarConnectionStatusUseCase_factory(): KoinDefinition<CarConnectionStatusUseCase> =
    factory {
        CarConnectionStatusUseCase(
            get<SensorDeviceManager>(null, null),
            get<ObdDataProcessor>(null, null)
        )
    }

private fun Module.CarDetailViewModel_factory(): KoinDefinition<CarDetailViewModel> =
    factory {
        CarDetailViewModel(
            get<CarDetailRelay>(null, null)
        )
    }

/**
 * Because this is a `factory`, every class that depends on `CarDetailRelay` receives its own
 * instance, each holding the same externally defined `DatabaseHolder` and `SensorDeviceListener`
 * definitions.
 */
private fun Module.CarDetailRelay_factory(): KoinDefinition<CarDetailRelay> =
    factory {
        CarDetailRelay(
            get<DatabaseHolder>(null, null),
            get<SensorDeviceListener>(null, null)
        )
    }

/**
 * Has no constructor dependencies; each resolution returns a new receiver instance.
 */
private fun Module.DeviceReconnectReceiver_factory(): KoinDefinition<DeviceReconnectReceiver> =
    factory {
        DeviceReconnectReceiver()
    }

/**
 * Also dependency-free, and each `get` creates a new receiver.
 */
private fun Module.PowerSaveModeReceiver_factory(): KoinDefinition<PowerSaveModeReceiver> =
    factory {
        PowerSaveModeReceiver()
    }
