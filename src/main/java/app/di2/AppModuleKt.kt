/*
 * Builds the Koin module that wires the app's Bluetooth scanning, device, notification, permission
 * and car or sensor use-case objects, and exposes it through a single entry point. Each definition
 * calls a provider function with the resolving Scope and the ParametersHolder. The provider pulls
 * its dependencies with scope.get and calls one constructor, and no provider reads the parameters.
 * Singles are built once per Koin application on first request, while factories build a new object
 * on every request. That split decides which objects are shared and which are captured once inside
 * a longer-lived single. ServiceFactory, ObdDeviceScanner and PrerequisiteNotifier are singletons
 * shared by many consumers.
 */
package app.di2

import account.dependant.UserManagerFlow
import family.HasFamilyFlowUseCase
import family.HasFamilyUseCase
import app.accountstore.CarSettingsRepository
import app.alarm.view.StateChannel
import app.alarm.view.StateRelay
import autoconnect.AlarmScheduler
import app.bluetooth.ObdDeviceScanner
import app.bluetooth3.ForgottenKidNotificationBuilder
import app.bluetooth3.RunningProcessChecker
import app.bluetooth3.ServiceFactory
import app.selterix.SelteRixConnectionSource
import com.apollographql.apollo.ApolloClient
import app.data.remote.RemoteListSender
import app.data.remote.RemoteRequestM
import app.data.repository.CarDetailRepository
import app.data.repository.ProductDataStore
import app.data.repository.SensorDeviceRepository
import app.devices.family2.NamedDeviceRepository
import app.eventlog.EventStore
import app.foreground.ForegroundTracker
import androidx.work.WorkManager
import app.identity.UuidGenerator
import app.journal.JournalStore
import app.notification.NotificationSoundResolver
import app.obd.RemoveBondTask
import app.obd.ScanForDeviceTask
import app.permission.PermissionRequester
import app.permission3.PermissionChecker
import app.sensor.AccountSensorRepository
import app.sensor.AccountSensorSource
import app.sensor.SetSpokenNotificationUseCase
import app.selterix.usecase.AcknowledgeZensaBexUseCase
import app.selterix.usecase.AddObdDeviceUseCase
import app.selterix.usecase.CancelSnoozeZensaBexUseCase
import app.selterix.usecase.CarDescriptionUnifier
import app.selterix.usecase.CarModelLookup
import app.selterix.usecase.ChangeCarDescriptionAndCarTypeUseCase
import app.selterix.usecase.ChangeDeviceTypeWithVehicleTypeUseCase
import app.selterix.usecase.FirmwareLookup
import app.selterix.usecase.FirmwareUpdateChecker
import app.selterix.usecase.OneClipLookupUseCase
import app.selterix.usecase.RemoveObdUseCase
import app.selterix.usecase.SnoozeZensaBexUseCase
import app.selterix.usecase.UpdateCarModelUseCase
import backup.DatabaseBackup
import family.domain.FamilyProductDataProvider
import app.family.api.FamilyApi
import repository.NamedDevicesRepository
import family.devices.CalraZoAltDevicesLoader
import family.devices.CalraZoDevicesLoader
import family.devices.FamilyIdProvider
import family.devices.NamedDeviceRenamer
import family.devices.IxtaRenPresenceChecker
import firmware.update.FirmwareUpdateTask
import account.InjectionTarget
import preferences.store.SensorSettingsRepository
import prerequisite.notifications.PrerequisiteNotificationFactory
import prerequisite.notifications.PrerequisiteNotifier
import prerequisite.notifications.UnsatisfiedPermissionsNotifierWorker
import product.ProductService
import aldedex.ReadinessChecker
import selterix.familydevices.FamilyDeviceRepository
import selterix.state.FallbackStateDataSource
import selterix.state.FallbackStateMapper
import selterix.state.ObserveSettingsStateUseCase
import selterix.state.SelteRixStateProvider
import status.ForegroundServiceStatusProvider
import app.permission.PermissionStateProvider
import status.SelteRixDataProvider
import tracking2.AnalyticsTracker
import usecase.ZensaBexSensitivityUseCase
import coroutines.SelteRixServiceReadinessProvider
import java.time.Clock
import android.app.AlarmManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerParameters
import com.pelrano.selterix.data.parser.AdvertisementPacketParser
import com.pelrano.selterix.ss3.workmanager.insufficientprerequisite.InsufficientPrerequisiteWorker
import cz.obtano.bleconnect.BluetoothScanner
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Entry point for code outside this file, since the builder and all providers are private to the
 * file; each call returns a new Module instance rather than a cached one.
 */
object AppModuleKt {
    /**
     * The package-qualified call is needed here because an unqualified createAppModule() inside
     * this object resolves to the member itself and recurses forever.
     */
    fun createAppModule(): Module = app.di2.createAppModule()
}

private fun createAppModule(): Module = module { defineAppModule() }

/**
 * Inside each single, factory or worker lambda, this is the resolving Scope and it is the
 * ParametersHolder, which are forwarded unchanged to the provider. Declaration order does not
 * matter, because Koin resolves each dependency only when a get reaches it. A provider's scope.get
 * for a type with no registered definition fails at that moment, not when the module loads.
 */
private fun Module.defineAppModule() {
  // bind makes Koin register the same StateRelay under StateChannel as well, so both lookups share
  // one instance.
  single { provideBootstrap(this, it) } bind StateChannel::class
  single { provideAdvertisementPacketParser(this, it) }
  single { provideAdvertisementScanner(this, it) }
  single { provideStorage(this, it) }
  single { provideChannelStore(this, it) }
  single { provideAlarmScheduler(this, it) }
  single { provideCollector(this, it) }
  single { provideDeviceCollector(this, it) }
  // Requests for ForegroundServiceStatusProvider receive this same RunningProcessChecker
  // singleton.
  single { provideEventStore(this, it) } bind ForegroundServiceStatusProvider::class
  // Requests for SelteRixDataProvider receive this same IxtaRenPresenceChecker singleton.
  single { provideSyncRepository(this, it) } bind SelteRixDataProvider::class
  single { provideDeviceRepository(this, it) }
  // The EventStore singleton is also served for JournalStore lookups.
  single { provideSignalProcessor(this, it) } bind JournalStore::class
  factory { provideMeasurementFactory(this, it) }
  factory { provideMeasurementUseCase(this, it) }
  factory { provideMeasurementStore(this, it) }
  factory { provideHistoryStore(this, it) }
  factory { provideBatteryMonitor(this, it) }
  factory { provideDataSource(this, it) }
  single { provideNotificationFactory(this, it) }
  single { provideNotifier(this, it) }
  single { provideConnectionManager(this, it) }
  // Registered under a type qualifier and bound to ListenableWorker
  worker { createPrerequisiteWorker(this, it) }
  single { provideDeviceStore(this, it) }
  factory { provideRetryPolicy(this, it) }
  factory { provideSyncGate(this, it) }
  factory { provideScanController(this, it) }
  factory { provideRssiFilter(this, it) }
  factory { provideRecoveryPolicy(this, it) }
  factory { provideStateMachine(this, it) }
  factory { provideTimeoutPolicy(this, it) }
  factory { provideUsageTracker(this, it) }
  factory { provideRunScheduler(this, it) }
  factory { provideHealthCheck(this, it) }
  factory { provideDutyCycle(this, it) }
  factory { provideTimeSource(this, it) }
  // Because this is a factory, every request for either AccountSensorRepository or
  // AccountSensorSource builds a fresh AccountSensorRepository.
  factory { provideBackoff(this, it) } bind AccountSensorSource::class
  // Requests for PermissionStateProvider receive this same PermissionChecker singleton.
  single { provideNetworkListener(this, it) } bind PermissionStateProvider::class
  single { provideLinkManager(this, it) }
  single { provideStatusMonitor(this, it) }
  factory { provideSettingsRepository(this, it) }
  factory { provideSensorSession(this, it) }
  factory { provideAccessRepository(this, it) }
  factory { provideFilterRepository(this, it) }
  factory { provideScanScheduler(this, it) }
  factory { provideConnectionSource(this, it) }
}

/**
 * Has no dependencies; the single at the top of the module guarantees one shared StateRelay.
 */
private fun provideBootstrap(scope: Scope, it: ParametersHolder): StateRelay = StateRelay()

/**
 * Factory-scoped, so each renamer gets its own FamilyIdProvider, which is itself a factory.
 */
private fun provideSensorSession(scope: Scope, it: ParametersHolder): NamedDeviceRenamer = NamedDeviceRenamer(scope.get<FamilyIdProvider>(), scope.get<NamedDevicesRepository>())

/**
 * Captures the FamilyDeviceRepository singleton, so presence checks see the same repository as
 * every FallbackStateDataSource.
 */
private fun provideSyncRepository(scope: Scope, it: ParametersHolder): IxtaRenPresenceChecker = IxtaRenPresenceChecker(scope.get<FamilyDeviceRepository>(), scope.get<RemoteListSender>())

/**
 * Shares the one ObdDeviceScanner singleton with ScanForDeviceTask, so bond removal and scanning
 * act on the same scanner.
 */
private fun provideDeviceCollector(scope: Scope, it: ParametersHolder): RemoveBondTask = RemoveBondTask(scope.get<ObdDeviceScanner>())

private fun provideHealthCheck(scope: Scope, it: ParametersHolder): CarModelLookup {
  val apiClient = scope.get<ApolloClient>()
  val carSettingsRepository = scope.get<CarSettingsRepository>()
  // Constructor position, not fetch order, matters here: the settings repository goes first and
  // the Apollo client second.
  return CarModelLookup(carSettingsRepository, apiClient)
}

private fun provideEventStore(scope: Scope, it: ParametersHolder): RunningProcessChecker {
  // Taking applicationContext keeps the singleton from holding whatever narrower Context was given
  // to androidContext.
  val applicationContext = scope.androidContext().applicationContext
  return RunningProcessChecker(applicationContext)
}

/**
 * This is a single built from the factory-scoped NamedDeviceRenamer and CalraZoDevicesLoader, so
 * those two instances live as long as the repository does.
 */
private fun provideDeviceRepository(scope: Scope, it: ParametersHolder): FamilyDeviceRepository {
  val dorraRixDataProvider = scope.get<FamilyProductDataProvider>()
  val productDataStore = scope.get<ProductDataStore>()
  val sensorDeviceRepository = scope.get<SensorDeviceRepository>()
  val carDetailRepository = scope.get<CarDetailRepository>()
  // The renamer and the loader each resolve FamilyIdProvider as a factory, so this repository
  // indirectly holds two distinct FamilyIdProvider instances.
  val namedDeviceRenamer = scope.get<NamedDeviceRenamer>()
  val calraZoDevicesLoader = scope.get<CalraZoDevicesLoader>()
  // The loader is passed before the renamer, the reverse of the order they were fetched in.
  return FamilyDeviceRepository(dorraRixDataProvider, productDataStore, sensorDeviceRepository, carDetailRepository, calraZoDevicesLoader, namedDeviceRenamer)
}

/**
 * Single, so one DatabaseBackup-backed EventStore serves both EventStore and JournalStore
 * requests.
 */
private fun provideSignalProcessor(scope: Scope, it: ParametersHolder): EventStore = EventStore(scope.get<DatabaseBackup>())

/**
 * Each mapper gets its own freshly built FallbackStateDataSource, not a shared one.
 */
private fun provideMeasurementUseCase(scope: Scope, it: ParametersHolder): FallbackStateMapper = FallbackStateMapper(scope.get<FallbackStateDataSource>())

/**
 * Factory, yet every instance shares the FamilyDeviceRepository and NamedDeviceRepository
 * singletons, so many data sources read the same underlying state.
 */
private fun provideMeasurementFactory(scope: Scope, it: ParametersHolder): FallbackStateDataSource = FallbackStateDataSource(scope.get<FamilyDeviceRepository>(), scope.get<SensorSettingsRepository>(), scope.get<NamedDeviceRepository>(), scope.get<HasFamilyFlowUseCase>())

/**
 * The definition is registered under the declared return type ObserveSettingsStateUseCase, so a
 * request for SelteRixStateProvider itself does not match it.
 */
private fun provideMeasurementStore(scope: Scope, it: ParametersHolder): ObserveSettingsStateUseCase = SelteRixStateProvider(scope.get<ServiceFactory>(), scope.get<FallbackStateDataSource>())

/**
 * Like the other thin ServiceFactory wrappers below, a new use case per request still talks to the
 * one ServiceFactory singleton.
 */
private fun provideSyncGate(scope: Scope, it: ParametersHolder): ChangeCarDescriptionAndCarTypeUseCase = ChangeCarDescriptionAndCarTypeUseCase(scope.get<ServiceFactory>())

private fun provideTimeoutPolicy(scope: Scope, it: ParametersHolder): AddObdDeviceUseCase = AddObdDeviceUseCase(scope.get<ServiceFactory>())

/**
 * The acknowledge, cancel-snooze and snooze use cases take the same three inputs in the same
 * order: ServiceFactory, Clock, UuidGenerator.
 */
private fun provideRecoveryPolicy(scope: Scope, it: ParametersHolder): AcknowledgeZensaBexUseCase = AcknowledgeZensaBexUseCase(scope.get<ServiceFactory>(), scope.get<Clock>(), scope.get<UuidGenerator>())

private fun provideRssiFilter(scope: Scope, it: ParametersHolder): CancelSnoozeZensaBexUseCase = CancelSnoozeZensaBexUseCase(scope.get<ServiceFactory>(), scope.get<Clock>(), scope.get<UuidGenerator>())

/**
 * One request builds a chain: a new SelteRixStateProvider, which brings its own new
 * FallbackStateDataSource, plus a new FirmwareLookup over ProductService.
 */
private fun provideRunScheduler(scope: Scope, it: ParametersHolder): FirmwareUpdateChecker = FirmwareUpdateChecker(scope.get<ObserveSettingsStateUseCase>(), scope.get<FirmwareLookup>())

private fun provideScanController(scope: Scope, it: ParametersHolder): CarDescriptionUnifier {
  val serviceFactory = scope.get<ServiceFactory>()
  val remoteListSender = scope.get<RemoteListSender>()
  val remoteRequest = scope.get<RemoteRequestM>()
  // The constructor takes RemoteRequestM before RemoteListSender, unlike the fetch order above.
  return CarDescriptionUnifier(serviceFactory, remoteRequest, remoteListSender)
}

/**
 * Takes the Clock first and the ServiceFactory last, unlike the sensitivity use case, which puts
 * SensorSettingsRepository second and UuidGenerator third.
 */
private fun provideHistoryStore(scope: Scope, it: ParametersHolder): SetSpokenNotificationUseCase = SetSpokenNotificationUseCase(scope.get<Clock>(), scope.get<SensorSettingsRepository>(), scope.get<ServiceFactory>())

/**
 * This single is the shared ServiceFactory that most use-case factories in the module resolve; it
 * is created on the first such request.
 */
private fun provideDeviceStore(scope: Scope, it: ParametersHolder): ServiceFactory {
  val applicationContext = scope.androidContext().applicationContext
  return ServiceFactory(applicationContext, scope.get<SelteRixServiceReadinessProvider>())
}

private fun provideConnectionSource(scope: Scope, it: ParametersHolder): SelteRixConnectionSource = SelteRixConnectionSource(scope.get<ServiceFactory>())

private fun provideRetryPolicy(scope: Scope, it: ParametersHolder): ChangeDeviceTypeWithVehicleTypeUseCase = ChangeDeviceTypeWithVehicleTypeUseCase(scope.get<ServiceFactory>())

private fun provideStateMachine(scope: Scope, it: ParametersHolder): RemoveObdUseCase = RemoveObdUseCase(scope.get<ServiceFactory>())

private fun provideStorage(scope: Scope, it: ParametersHolder): ForgottenKidNotificationBuilder {
  val applicationContext = scope.androidContext().applicationContext
  // Uses the same NotificationSoundResolver type as PrerequisiteNotificationFactory.
  return ForgottenKidNotificationBuilder(applicationContext, scope.get<NotificationSoundResolver>())
}

/**
 * Registered as a single, not through worker, so it is built once and keeps the one
 * FallbackStateDataSource resolved here for its whole lifetime.
 */
private fun provideConnectionManager(scope: Scope, it: ParametersHolder): UnsatisfiedPermissionsNotifierWorker {
  val foregroundTracker = scope.get<ForegroundTracker>()
  val futureExecutor = scope.get<WorkManager>()
  val prerequisiteNotifier = scope.get<PrerequisiteNotifier>()
  val injectionTarget = scope.get<InjectionTarget>()
  val fallbackStateDataSource = scope.get<FallbackStateDataSource>()
  val applicationContext = scope.androidContext().applicationContext
  val hasFamilyUseCase = scope.get<HasFamilyUseCase>()
  // Constructor order differs from fetch order: WorkManager first, then ForegroundTracker, with
  // the application context last.
  return UnsatisfiedPermissionsNotifierWorker(futureExecutor, foregroundTracker, prerequisiteNotifier, injectionTarget, fallbackStateDataSource, hasFamilyUseCase, applicationContext)
}

@Suppress("UNUSED_PARAMETER")
private fun createPrerequisiteWorker(scope: Scope, it: ParametersHolder): InsufficientPrerequisiteWorker {
  val applicationContext = scope.androidContext().applicationContext
  return InsufficientPrerequisiteWorker(applicationContext, scope.get<WorkerParameters>(), scope.get<PrerequisiteNotifier>())
}

/**
 * A single that captures one CalraZoAltDevicesLoader factory instance for its lifetime.
 */
private fun provideStatusMonitor(scope: Scope, it: ParametersHolder): NamedDeviceRepository = NamedDeviceRepository(scope.get<FamilyProductDataProvider>(), scope.get<ProductDataStore>(), scope.get<CalraZoAltDevicesLoader>())

private fun provideDataSource(scope: Scope, it: ParametersHolder): ReadinessChecker {
  // Factory, so the PrerequisiteNotifier singleton keeps the one ReadinessChecker it resolved,
  // while other callers get new ones.
  return ReadinessChecker(scope.get<SelteRixServiceReadinessProvider>(), scope.get<PermissionRequester>(), scope.androidContext().applicationContext)
}

/**
 * Single, so every caller schedules through one AlarmScheduler over the resolved AlarmManager.
 */
private fun provideAlarmScheduler(scope: Scope, it: ParametersHolder): AlarmScheduler {
  val applicationContext = scope.androidContext().applicationContext
  return AlarmScheduler(applicationContext, scope.get<AlarmManager>())
}

private fun provideScanScheduler(scope: Scope, it: ParametersHolder): SnoozeZensaBexUseCase = SnoozeZensaBexUseCase(scope.get<ServiceFactory>(), scope.get<Clock>(), scope.get<UuidGenerator>())

/**
 * Uses the same Clock, UuidGenerator and ServiceFactory as the snooze use cases, plus
 * SensorSettingsRepository.
 */
private fun provideBatteryMonitor(scope: Scope, it: ParametersHolder): ZensaBexSensitivityUseCase = ZensaBexSensitivityUseCase(scope.get<Clock>(), scope.get<SensorSettingsRepository>(), scope.get<UuidGenerator>(), scope.get<ServiceFactory>())

/**
 * Single over InjectionTarget, the same type the UnsatisfiedPermissionsNotifierWorker single
 * resolves.
 */
private fun provideLinkManager(scope: Scope, it: ParametersHolder): UserManagerFlow = UserManagerFlow(scope.get<InjectionTarget>())

/**
 * Factory, so each of the three device loaders and renamers gets a distinct FamilyIdProvider
 * wrapping the resolved FamilyApi.
 */
private fun provideSettingsRepository(scope: Scope, it: ParametersHolder): FamilyIdProvider = FamilyIdProvider(scope.get<FamilyApi>())

/**
 * Shares the ObdDeviceScanner singleton with RemoveBondTask.
 */
private fun provideCollector(scope: Scope, it: ParametersHolder): ScanForDeviceTask = ScanForDeviceTask(scope.get<ObdDeviceScanner>())

/**
 * This is a factory, so FamilyDeviceRepository's singleton holds the only CalraZoDevicesLoader
 * it ever receives.
 */
private fun provideAccessRepository(scope: Scope, it: ParametersHolder): CalraZoDevicesLoader = CalraZoDevicesLoader(scope.get<FamilyIdProvider>(), scope.get<NamedDevicesRepository>())

private fun provideChannelStore(scope: Scope, it: ParametersHolder): FirmwareUpdateTask {
  val applicationContext = scope.androidContext().applicationContext
  // Single over the application context only, with no other dependencies.
  return FirmwareUpdateTask(applicationContext)
}

private fun provideNotificationFactory(scope: Scope, it: ParametersHolder): PrerequisiteNotificationFactory {
  val applicationContext = scope.androidContext().applicationContext
  // Single, so PrerequisiteNotifier and every other consumer use one factory instance.
  return PrerequisiteNotificationFactory(applicationContext, scope.get<NotificationSoundResolver>())
}

/**
 * Single, so ObdDeviceScanner and any other consumer parse with the same parser.
 */
private fun provideAdvertisementPacketParser(scope: Scope, it: ParametersHolder): AdvertisementPacketParser = AdvertisementPacketParser()

/**
 * Same inputs as CalraZoDevicesLoader and NamedDeviceRenamer, each with its own FamilyIdProvider.
 */
private fun provideFilterRepository(scope: Scope, it: ParametersHolder): CalraZoAltDevicesLoader = CalraZoAltDevicesLoader(scope.get<FamilyIdProvider>(), scope.get<NamedDevicesRepository>())

private fun provideNetworkListener(scope: Scope, it: ParametersHolder): PermissionChecker {
  // The single behind both PermissionChecker and PermissionStateProvider lookups.
  return PermissionChecker(scope.androidContext().applicationContext)
}

/**
 * Factory, so each FirmwareUpdateChecker built gets its own lookup.
 */
private fun provideUsageTracker(scope: Scope, it: ParametersHolder): FirmwareLookup = FirmwareLookup(scope.get<ProductService>())

private fun provideDutyCycle(scope: Scope, it: ParametersHolder): OneClipLookupUseCase = OneClipLookupUseCase(scope.get<ServiceFactory>())

/**
 * Shares the CarSettingsRepository type with CarModelLookup and AccountSensorRepository.
 */
private fun provideTimeSource(scope: Scope, it: ParametersHolder): UpdateCarModelUseCase = UpdateCarModelUseCase(scope.get<CarSettingsRepository>())

/**
 * Single built from the parser single and the resolved BluetoothScanner, so both OBD tasks drive
 * one scanner.
 */
private fun provideAdvertisementScanner(scope: Scope, it: ParametersHolder): ObdDeviceScanner = ObdDeviceScanner(scope.get<AdvertisementPacketParser>(), scope.get<BluetoothScanner>())

private fun provideBackoff(scope: Scope, it: ParametersHolder): AccountSensorRepository = AccountSensorRepository(scope.get<CarSettingsRepository>())

/**
 * Single shared by the prerequisite worker and UnsatisfiedPermissionsNotifierWorker.
 */
private fun provideNotifier(scope: Scope, it: ParametersHolder): PrerequisiteNotifier {
  val applicationContext = scope.androidContext().applicationContext
  val notificationManager = scope.get<NotificationManagerCompat>()
  val notificationFactory = scope.get<PrerequisiteNotificationFactory>()
  val analyticsTracker = scope.get<AnalyticsTracker>()
  val permissionRequester = scope.get<PermissionRequester>()
  val readinessChecker = scope.get<ReadinessChecker>()
  // The constructor takes ReadinessChecker before PermissionRequester, the reverse of the order
  // they were fetched in.
  return PrerequisiteNotifier(applicationContext, notificationManager, notificationFactory, analyticsTracker, readinessChecker, permissionRequester)
}
