/*
 * Wires the Koin container for the sensor-device and alert layer. It builds the device store, the
 * BLE device manager, the event reporter, location and OBD helpers, each notifier with its
 * notification factory, and the AlertCoordinator that gathers them. Each definition hands off to a
 * private builder that looks up constructor arguments from the resolving Scope by class, with no
 * qualifier or parameters. Nearly all definitions are singletons, so the listener, store, settings
 * repository and profile selector are shared by every consumer. Nothing is built until first
 * requested: asking for AlertCoordinator builds its twelve collaborators and, through them, the
 * manager, store and EventReporter, depth-first.
 */
package app.di2

import app.account2.AccountRepository
import alert.AlertCoordinator
import alert.BuckleTimeTracker
import alert.CalraZoMonitor
import alert.ConnectedToDifferentCarAnalyzer
import alert.ConnectedToDifferentCarNotificationFactory
import alert.EmptyBatteryNotificationFactory
import alert.EmptyBatteryNotifier
import alert.ForgottenKidAlert
import alert.ForgottenKidNotificationFactory
import alert.LeftKidInRunningCarMonitor
import alert.LeftKidInRunningCarNotificationFactory
import alert.LowBatteryNotificationFactory
import alert.LowBatteryNotifier
import alert.NumberOfClipsNotificationFactory
import alert.NumberOfClipsNotifier
import alert.ObdConnectionMonitor
import alert.RideFinishChecker
import alert.StartStopLogger
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.bluetooth.ObdDeviceScanner
import com.pelrano.selterix.data.parser.ChestClipsObdParser
import com.google.android.gms.location.FusedLocationProviderClient
import ble.SensorDeviceManager
import com.polidea.rxandroidble2.RxBleClient
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.RssiCollector
import app.device3.EventReporter
import app.device3.SensorDeviceListener
import app.feedback4.FeedbackTimestampUpdater
import java.time.Clock
import app.location.LastLocationProvider
import repository.NamedDevicesRepository
import app.notification.NotificationSoundResolver
import app.obd.ObdDeviceConnector
import app.obd.ObdDeviceScanTask
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import preferences.store.SensorSettingsRepository
import app.data.repository.SensorDeviceRepository
import app.obd.sync.ObdDataProcessor
import app.obd.sync.SensorDeviceManager as InternalSensorDeviceStore
import app.tools.BluetoothProfileSelector
import app.tools.DeviceRecognizer
import tracking2.AnalyticsTracker
import sensor.usecase.GetFirstDevice
import sensor.usecase.IsObdDeviceConnected
import sensor.usecase.ScheduleReconnect

abstract class AppModule3 {
    companion object {
        @JvmStatic
        fun createModule(): Module = module {
            // A single definition runs its builder on first resolution and caches the result for
            // the container's lifetime, so the order of definitions in this block does not set
            // creation order.
            single { scopeConnectedCar(this, it) }

            single { createStatusService(this, it) }

            // The bind makes a request for SensorDeviceListener return this same EventReporter. As
            // a result, the registry, the manager, CalraZoMonitor and ObdConnectionMonitor all
            // hold one listener instance. A second SensorDeviceListener definition would compete
            // with this binding.
            single { createEventReporter(this, it) } bind SensorDeviceListener::class

            single { createLocationProvider(this, it) }

            single { createBeaconHolder(this, it) }

            single { createConfigReader(this, it) }

            // Resolving the coordinator is what brings the whole alert graph to life, because each
            // of its collaborators is itself a lazy singleton defined in this module or elsewhere
            // in the container.
            single { createCoordinator(this, it) }

            single { createNotifier(this, it) }

            single { createParserService(this, it) }

            single { createContextHolder(this, it) }

            single { createNotificationHelper(this, it) }

            single { createBleScanner(this, it) }

            single { createAlarmService(this, it) }

            single { createAudioController(this, it) }

            single { createSyncWorker(this, it) }

            single { createRepository(this, it) }

            single { createTripTracker(this, it) }

            single { createSettingsStore(this, it) }

            single { createDeviceManager(this, it) }

            single { createSessionStore(this, it) }

            single { createDataSync(this, it) }

            single { createEventBus(this, it) }

            single { createLocationPolicy(this, it) }

            single { createObdService(this, it) }

            // One selector, so the scan flag BluetoothPresenter clears is the one the monitors read.
            single { BluetoothProfileSelector(get()) }

            // Has no dependencies, so creating it never triggers other lookups.
            single { DeviceRecognizer() }

            // Factories build a new instance on every get. Every copy of these use cases still
            // receives the same InternalSensorDeviceStore singleton.
            factory { createDetectorFactory(this, it) }

            factory { createSensorFactory(this, it) }

            factory { createSpeedFactory(this, it) }

            factory { createStatsFactory(this, it) }
        }

        /**
         * Builds the shared device store from the listener, NamedDevicesRepository and
         * SensorDeviceRepository. Because it is a single, the manager, the scan task, the left-kid
         * monitor, the different-car analyzer and every copy of the three use cases all read and
         * change one store.
         */
        private fun scopeConnectedCar(scope: Scope, data: ParametersHolder): InternalSensorDeviceStore {
            return InternalSensorDeviceStore(
                scope.get(SensorDeviceListener::class, null, null),
                scope.get(NamedDevicesRepository::class, null, null),
                scope.get(SensorDeviceRepository::class, null, null)
            )
        }

        /**
         * Builds the ble.SensorDeviceManager, not the aliased app.obd.sync store. Its arguments
         * are looked up in the listed order, so the first manager request also creates the store
         * and the EventReporter if they do not exist yet.
         */
        private fun createStatusService(scope: Scope, data: ParametersHolder): SensorDeviceManager {
            return SensorDeviceManager(
                scope.get(RxBleClient::class, null, null),
                scope.get(
                    InternalSensorDeviceStore::class,
                    null,
                    null
                ),
                scope.get(BluetoothConnectionManager::class, null, null),
                scope.get(SensorDeviceListener::class, null, null),
                scope.get(RssiCollector::class, null, null)
            )
        }

        /**
         * EventReporter needs only a Clock. That lets it be created before the store and manager
         * that take it as their listener, so the listener binding adds no cycle.
         */
        private fun createEventReporter(scope: Scope, data: ParametersHolder): EventReporter {
            return EventReporter(
                scope.get(Clock::class, null, null)
            )
        }

        private fun createNotificationHelper(
            scope: Scope,
            data: ParametersHolder
        ): EmptyBatteryNotifier {
            // androidContext() throws when Koin was started without an Android context, so that
            // must be set at startup. The application context lives as long as the process, so a
            // singleton holding it keeps no Activity alive.
            val applicationContext: Context = scope.androidContext().applicationContext
            return EmptyBatteryNotifier(
                applicationContext,
                scope.get(Clock::class, null, null), scope.get(
                    NotificationManagerCompat::class, null, null
                ), scope.get(EmptyBatteryNotificationFactory::class, null, null)
            )
        }

        /**
         * Each notification factory in this module takes the application context and the shared
         * NotificationSoundResolver. Each notifier takes its own factory together with
         * NotificationManagerCompat.
         */
        private fun createBleScanner(
            scope: Scope,
            data: ParametersHolder
        ): EmptyBatteryNotificationFactory {
            return EmptyBatteryNotificationFactory(
                scope.androidContext().applicationContext,
                scope.get(NotificationSoundResolver::class, null, null)
            )
        }

        /**
         * Builds ForgottenKidAlert from the notification manager, its notification factory,
         * analytics and the shared Clock. Arguments are positional, so their order must follow the
         * constructor.
         */
        private fun createAlarmService(
            scope: Scope,
            data: ParametersHolder
        ): ForgottenKidAlert {
            return ForgottenKidAlert(
                scope.androidContext().applicationContext,
                scope.get(NotificationManagerCompat::class, null, null),
                scope.get(ForgottenKidNotificationFactory::class, null, null),
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(Clock::class, null, null)
            )
        }

        private fun createAudioController(
            scope: Scope,
            data: ParametersHolder
        ): ForgottenKidNotificationFactory {
            return ForgottenKidNotificationFactory(
                scope.androidContext().applicationContext,
                scope.get(NotificationSoundResolver::class, null, null)
            )
        }

        /**
         * Builds LeftKidInRunningCarMonitor, the notifier with the most inputs. It combines the
         * BLE manager, the last known location, the device store, analytics and its factory, so
         * resolving it first can create LastLocationProvider as well.
         */
        private fun createSyncWorker(
            scope: Scope,
            data: ParametersHolder
        ): LeftKidInRunningCarMonitor {
            return LeftKidInRunningCarMonitor(
                scope.androidContext().applicationContext,
                scope.get(NotificationManagerCompat::class, null, null),
                scope.get(SensorDeviceManager::class, null, null),
                scope.get(LastLocationProvider::class, null, null),
                scope.get(
                    InternalSensorDeviceStore::class,
                    null,
                    null
                ),
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(LeftKidInRunningCarNotificationFactory::class, null, null)
            )
        }

        private fun createRepository(
            scope: Scope,
            data: ParametersHolder
        ): LeftKidInRunningCarNotificationFactory {
            return LeftKidInRunningCarNotificationFactory(
                scope.androidContext().applicationContext,
                scope.get(NotificationSoundResolver::class, null, null)
            )
        }

        /**
         * Here the Clock comes before the context, unlike in EmptyBatteryNotifier. Every argument
         * has a distinct type, so putting one in the wrong place fails to compile rather than
         * mixing values.
         */
        private fun createTripTracker(scope: Scope, data: ParametersHolder): LowBatteryNotifier {
            return LowBatteryNotifier(
                scope.get(Clock::class, null, null), scope.androidContext().applicationContext,
                scope.get(
                    NotificationManagerCompat::class, null, null
                ),
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(LowBatteryNotificationFactory::class, null, null)
            )
        }

        private fun createSettingsStore(
            scope: Scope,
            data: ParametersHolder
        ): LowBatteryNotificationFactory {
            return LowBatteryNotificationFactory(
                scope.androidContext().applicationContext,
                scope.get(NotificationSoundResolver::class, null, null)
            )
        }

        /**
         * Builds NumberOfClipsNotifier from the context, analytics, its notification factory and
         * the notification manager; it takes no Clock.
         */
        private fun createDeviceManager(
            scope: Scope,
            data: ParametersHolder
        ): NumberOfClipsNotifier {
            // Reads SensorSettingsRepository, the same instance CalraZoMonitor,
            // ObdConnectionMonitor and ConnectedToDifferentCarAnalyzer get.
            return NumberOfClipsNotifier(
                scope.androidContext().applicationContext,
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(NumberOfClipsNotificationFactory::class, null, null),
                scope.get(
                    NotificationManagerCompat::class, null, null
                ),
                scope.get(SensorSettingsRepository::class, null, null)
            )
        }

        private fun createSessionStore(
            scope: Scope,
            data: ParametersHolder
        ): NumberOfClipsNotificationFactory {
            return NumberOfClipsNotificationFactory(
                scope.androidContext().applicationContext,
                scope.get(NotificationSoundResolver::class, null, null)
            )
        }

        /**
         * FeedbackTimestampUpdater is a factory, so this singleton resolves its own copy once, at
         * creation, and keeps it. RideFinishChecker receives a different copy, and the two share
         * only the AccountRepository and Clock behind them.
         */
        private fun createDataSync(scope: Scope, data: ParametersHolder): BuckleTimeTracker {
            return BuckleTimeTracker(
                scope.get(FeedbackTimestampUpdater::class, null, null), scope.get(
                    Clock::class, null, null
                )
            )
        }

        /**
         * Takes only a FeedbackTimestampUpdater; see BuckleTimeTracker for why this copy is
         * separate from that one.
         */
        private fun createEventBus(scope: Scope, data: ParametersHolder): RideFinishChecker {
            return RideFinishChecker(
                scope.get(
                    FeedbackTimestampUpdater::class, null, null
                )
            )
        }

        /**
         * Shares the single LastLocationProvider with LeftKidInRunningCarMonitor, so both see the
         * same cached location state.
         */
        private fun createLocationPolicy(scope: Scope, data: ParametersHolder): StartStopLogger {
            return StartStopLogger(
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(LastLocationProvider::class, null, null)
            )
        }

        /**
         * Builds LastLocationProvider from the application context, the shared Clock and the
         * container's FusedLocationProviderClient.
         */
        private fun createLocationProvider(
            scope: Scope,
            data: ParametersHolder
        ): LastLocationProvider {
            return LastLocationProvider(
                scope.androidContext().applicationContext,
                scope.get(Clock::class, null, null), scope.get(
                    FusedLocationProviderClient::class, null, null
                )
            )
        }

        /**
         * Wraps the same ble.SensorDeviceManager singleton. CalraZoMonitor and
         * ObdConnectionMonitor both receive this one connector.
         */
        private fun createBeaconHolder(scope: Scope, data: ParametersHolder): ObdDeviceConnector {
            return ObdDeviceConnector(
                scope.get(SensorDeviceManager::class, null, null)
            )
        }

        /**
         * Pairs the ObdDeviceScanner with the shared device store, so devices the scan finds are
         * seen by the use cases that read that store.
         */
        private fun createConfigReader(scope: Scope, data: ParametersHolder): ObdDeviceScanTask {
            return ObdDeviceScanTask(
                scope.get(ObdDeviceScanner::class, null, null),
                scope.get(
                    InternalSensorDeviceStore::class,
                    null,
                    null
                )
            )
        }

        /**
         * Takes its collaborators positionally, and every argument has a distinct type. A
         * reordering that breaks the constructor therefore fails to compile. Adding an alert means
         * defining it in the container and extending both this call and the constructor.
         */
        private fun createCoordinator(scope: Scope, data: ParametersHolder): AlertCoordinator {
            return AlertCoordinator(
                scope.get(ObdDataProcessor::class, null, null),
                scope.get(LeftKidInRunningCarMonitor::class, null, null),
                scope.get(
                    CalraZoMonitor::class, null, null
                ),
                scope.get(ObdConnectionMonitor::class, null, null),
                scope.get(
                    ForgottenKidAlert::class, null, null
                ),
                scope.get(LowBatteryNotifier::class, null, null),
                scope.get(ConnectedToDifferentCarAnalyzer::class, null, null),
                scope.get(
                    NumberOfClipsNotifier::class, null, null
                ),
                scope.get(StartStopLogger::class, null, null),
                scope.get(
                    EmptyBatteryNotifier::class, null, null
                ),
                scope.get(BuckleTimeTracker::class, null, null),
                scope.get(
                    RideFinishChecker::class, null, null
                )
            )
        }

        /**
         * Receives exactly the same six shared instances as ObdConnectionMonitor: manager, parser,
         * connector, profile selector, listener and settings repository.
         */
        private fun createObdService(scope: Scope, data: ParametersHolder): CalraZoMonitor {
            return CalraZoMonitor(
                scope.get(SensorDeviceManager::class, null, null),
                scope.get(ChestClipsObdParser::class, null, null),
                scope.get(ObdDeviceConnector::class, null, null),
                scope.get(BluetoothProfileSelector::class, null, null),
                scope.get(SensorDeviceListener::class, null, null),
                scope.get(SensorSettingsRepository::class, null, null)
            )
        }

        /**
         * Builds ConnectedToDifferentCarAnalyzer with the context as its third argument. It reads
         * the shared store and settings repository, so changes made through other consumers are
         * visible here.
         */
        private fun createNotifier(scope: Scope, data: ParametersHolder): ConnectedToDifferentCarAnalyzer {
            return ConnectedToDifferentCarAnalyzer(
                scope.get(NotificationManagerCompat::class, null, null),
                scope.get(
                    ConnectedToDifferentCarNotificationFactory::class, null, null
                ),
                scope.androidContext().applicationContext,
                scope.get(
                    InternalSensorDeviceStore::class, null, null
                ),
                scope.get(SensorSettingsRepository::class, null, null)
            )
        }

        /**
         * Receives exactly the same six shared instances as CalraZoMonitor.
         */
        private fun createParserService(
            scope: Scope,
            data: ParametersHolder
        ): ObdConnectionMonitor {
            return ObdConnectionMonitor(
                scope.get(SensorDeviceManager::class, null, null),
                scope.get(ChestClipsObdParser::class, null, null),
                scope.get(ObdDeviceConnector::class, null, null),
                scope.get(BluetoothProfileSelector::class, null, null),
                scope.get(SensorDeviceListener::class, null, null),
                scope.get(SensorSettingsRepository::class, null, null)
            )
        }

        /**
         * Uses the same context and sound-resolver pattern as the other notification factories;
         * ConnectedToDifferentCarAnalyzer receives this single instance.
         */
        private fun createContextHolder(
            scope: Scope,
            data: ParametersHolder
        ): ConnectedToDifferentCarNotificationFactory {
            return ConnectedToDifferentCarNotificationFactory(
                scope.androidContext().applicationContext,
                scope.get(NotificationSoundResolver::class, null, null)
            )
        }

        /**
         * Registered as a factory, so each request builds a new GetFirstDevice around the shared
         * store.
         */
        private fun createDetectorFactory(scope: Scope, data: ParametersHolder): GetFirstDevice {
            return GetFirstDevice(
                scope.get(
                    InternalSensorDeviceStore::class,
                    null,
                    null
                )
            )
        }

        /**
         * Registered as a factory; each request builds a new IsObdDeviceConnected around the
         * shared store.
         */
        private fun createSensorFactory(
            scope: Scope,
            data: ParametersHolder
        ): IsObdDeviceConnected {
            return IsObdDeviceConnected(
                scope.get(
                    InternalSensorDeviceStore::class,
                    null,
                    null
                )
            )
        }

        /**
         * Registered as a factory; each request builds a new ScheduleReconnect around the shared
         * store.
         */
        private fun createSpeedFactory(scope: Scope, data: ParametersHolder): ScheduleReconnect {
            return ScheduleReconnect(
                scope.get(
                    InternalSensorDeviceStore::class,
                    null,
                    null
                )
            )
        }

        /**
         * Registered as a factory and built from AccountRepository and the shared Clock. Each
         * singleton that needs one keeps whichever copy it received when it was created.
         */
        private fun createStatsFactory(scope: Scope, data: ParametersHolder): FeedbackTimestampUpdater {
            return FeedbackTimestampUpdater(
                scope.get(
                    AccountRepository::class, null, null
                ), scope.get(Clock::class, null, null)
            )
        }
    }
}
