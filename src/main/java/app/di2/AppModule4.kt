/*
 * Declares a Koin module that wires the device session, projection, notification, alert and
 * forwarding classes. Resolving ProjectorPresenter, the main factory, pulls in DeviceAggregate
 * through its SensorSessionController binding, RequestScheduler through its SessionListener
 * binding, and both forwarders. All three are singles, so every presenter shares them. All mappers
 * and reducers here are factories, so each consumer gets its own instance. A single that depends
 * on a factory keeps the instance it resolved when it was first created.
 */
package app.di2

import app.account2.AccountRepository
import app.alarm.AlarmHandler
import app.alarm.NotificationStateMachine
import app.alarm.StateFactory
import app.alarm.view.StateChannel
import app.alerts.ZensaBexReceiver
import app.alerts.FamilyAlertReceiver
import app.battery.notification.BatteryLevelClassifier
import app.battery.notification.BatteryNotificationProjector
import app.carstate.CarStateProjector
import app.belvovio.CalraZoForwarder
import app.belvovio.SS3CalraZoForwarder
import app.device3.BluetoothController
import app.device3.DeviceAggregate
import app.device3.ErrorListener
import app.device3.ErrorObserver
import app.device3.EventReporter
import app.device3.SensorSessionController
import app.devices.family2.NamedDeviceRepository
import app.devicestate.CalraZoProjector
import app.devicestate.CalraZoSubProjectorFactory
import app.devicestate.DongleSubProjectorFactory
import app.devicestate.SeatPresenterFactory
import app.devicestate2.DeviceStateReducer
import app.dispatch.ProjectionHandler
import app.eventlog.EventWriteTask
import app.events.EventMapper
import app.events2.EventReducer
import backup.DatabaseBackup
import app.family.state.FamilyStateReducer
import family.domain.FamilyProductDataProvider
import repository.NamedDevicesRepository
import selterix.familydevices.FamilyDeviceRepository
import app.journal.CommandWriter
import app.journal.ObdDetailEvent
import app.projector.ProjectorPresenter
import app.scheduling2.RequestScheduler
import app.scheduling2.SessionListener
import seatstate.SeatStateReducer
import app.sync.ApiRequestExecutor
import app.takebreak.ClipDurationMapper
import app.takebreak.TakeBreakProjector
import app.throttle.EventThrottle
import app.tools.DeviceRecognizer
import app.identity.UuidGenerator
import zensabex.notification.ZensaBexNotifier
import zensabex.tracking.ZensaBexTracker
import family.devices.CalraZoAltDevicesLoader
import family.devices.NamedDeviceRenamer
import family.devices.IxtaRenChangeDetector
import geolocation.LocationProvider
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import preferences.store.SensorSettingsRepository
import temperature.trend.ClimateStateTracker
import temperature.trend.TemperatureStateMapper
import temperature.trend.TrendProjectorFactory
import tracking.DeviceEventMapper

object AppModule4 {
    /**
     * Delegates to the top-level builder, so each call returns a new Module object holding the
     * same definitions.
     */
    fun appModule(): Module = app.di2.appModule()
}

fun appModule() = module {
    // Each resolution builds a new presenter, but its SensorSessionController is the shared
    // DeviceAggregate through the bind below. The last argument comes from Dispatchers.IO on every
    // resolution, not from the container.
    factory {
        ProjectorPresenter(
            get<SensorSessionController>(),
            get<ProjectionHandler>(),
            get<ObdDetailEvent>(),
            get<ZensaBexReceiver>(),
            get<FamilyAlertReceiver>(),
            get<ZensaBexNotifier>(),
            get<LocationProvider>(),
            get<StateChannel>(),
            get<EventReporter>(),
            get<ApiRequestExecutor>(),
            get<ErrorListener>(),
            get<SessionListener>(),
            get<SS3CalraZoForwarder>(),
            get<CalraZoForwarder>(),
            Dispatchers.IO
        )
    }
    // The bind makes get<SensorSessionController>() return this same instance. Without it, the
    // presenter definition above cannot resolve that type from this module. Because this is a
    // single, Dispatchers.IO is read only once here.
    single {
        // Created on the first lookup of either DeviceAggregate or SensorSessionController, and
        // reused for both types after that. Every presenter therefore shares one session and one
        // BluetoothController.
        DeviceAggregate(
            get<ObdDetailEvent>(),
            get<CommandWriter>(),
            get<BluetoothController>(),
            get<ErrorObserver>(),
            get<SensorSettingsRepository>(),
            get<Clock>(),
            get<FamilyDeviceRepository>(),
            get<DeviceRecognizer>(),
            Dispatchers.IO,
            get<NamedDeviceRepository>(),
            get<CalraZoAltDevicesLoader>(),
            get<NamedDeviceRenamer>()
        )
    } bind SensorSessionController::class
    single {
        // Built once from three factory classes that are singles below, so it holds the same
        // instances that a direct get of those types returns.
        CalraZoProjector(
            get<SeatPresenterFactory>(),
            get<CalraZoSubProjectorFactory>(),
            get<DongleSubProjectorFactory>()
        )
    }
    single {
        // Although ClipDurationMapper and TemperatureStateMapper are factories, this single takes
        // one of each when it is first created and keeps them.
        CalraZoSubProjectorFactory(
            get<ClipDurationMapper>(),
            get<TemperatureStateMapper>()
        )
    }
    single { DongleSubProjectorFactory() }
    single {
        val clipDurationMapper = get<ClipDurationMapper>()
        val temperatureStateMapper = get<TemperatureStateMapper>()
        val batteryLevelClassifier = get<BatteryLevelClassifier>()
        // The locals are fetched in one order but passed with the classifier first, to match the
        // constructor's parameter order.
        SeatPresenterFactory(batteryLevelClassifier, clipDurationMapper, temperatureStateMapper)
    }
    // Each get returns a new reducer, so no two consumers share an instance.
    factory { DeviceStateReducer() }
    factory {
        // Each state machine gets its own AlarmHandler and StateFactory, since both are factories
        // defined below.
        NotificationStateMachine(
            get<UuidGenerator>(),
            get<StateFactory>(),
            get<AlarmHandler>()
        )
    }
    factory { AlarmHandler() }
    factory { EventMapper() }
    factory {
        // Every TakeBreakProjector receives a fresh ClipDurationMapper, unlike
        // CalraZoSubProjectorFactory and SeatPresenterFactory, which keep one each.
        TakeBreakProjector(
            get<ClipDurationMapper>()
        )
    }
    factory {
        ClipDurationMapper()
    }
    factory {
        SeatStateReducer()
    }
    factory {
        DeviceEventMapper()
    }
    factory {
        BatteryNotificationProjector(
            get<BatteryLevelClassifier>()
        )
    }
    factory {
        BatteryLevelClassifier()
    } bind BatteryLevelClassifier::class
    factory {
        ClimateStateTracker(
            get<TrendProjectorFactory>()
        )
    }
    // As a single, it fixes its TemperatureStateMapper at first creation. ClimateStateTracker, a
    // factory, creates new trackers that all share this one TrendProjectorFactory.
    single {
        TrendProjectorFactory(
            get<TemperatureStateMapper>()
        )
    }
    factory {
        // Unlike TrendProjectorFactory, each CarStateProjector gets its own new
        // TemperatureStateMapper.
        CarStateProjector(
            get<TemperatureStateMapper>()
        )
    }
    factory {
        TemperatureStateMapper()
    }
    factory { EventReducer() }
    factory { EventThrottle() }
    factory { ZensaBexTracker() }
    factory { FamilyStateReducer() }
    // One scheduler answers lookups of both RequestScheduler and SessionListener, so the
    // SessionListener passed to every presenter is this instance.
    single { RequestScheduler(get<Clock>()) } bind SessionListener::class
    factory {
        // androidContext() needs the container to have been started with an Android context, and
        // throws if it was not. The receiver is given the application context rather than a
        // component context.
        ZensaBexReceiver(
            androidContext().applicationContext,
            get<Clock>()
        )
    }
    factory {
        FamilyAlertReceiver(
            androidContext().applicationContext,
            get<Clock>()
        )
    }
    // Builds a new task on each resolution, using whatever DatabaseBackup and Clock the container
    // provides.
    factory { EventWriteTask(get<DatabaseBackup>(), get<Clock>()) }
    factory { StateFactory() }
    factory {
        IxtaRenChangeDetector(
            get<NamedDevicesRepository>()
        )
    }
    // IxtaRenChangeDetector is a factory, so this forwarder and CalraZoForwarder each hold
    // a separate detector. The two constructors take the same dependencies in different orders.
    single {
        // The forwarder is a single, so these four lookups run only on its first resolution.
        val accountRepository = get<AccountRepository>()
        val clock = get<Clock>()
        val productDataProvider = get<FamilyProductDataProvider>()
        val changeDetector = get<IxtaRenChangeDetector>()
        SS3CalraZoForwarder(
            changeDetector,
            accountRepository,
            clock,
            productDataProvider
        )
    }
    single {
        val accountRepository = get<AccountRepository>()
        val clock = get<Clock>()
        val productDataProvider = get<FamilyProductDataProvider>()
        val changeDetector = get<IxtaRenChangeDetector>()
        // Receives the same four dependencies as the forwarder above, in this constructor's order:
        // account repository, detector, product data provider, then clock.
        CalraZoForwarder(
            accountRepository,
            changeDetector,
            productDataProvider,
            clock
        )
    }
}
