/*
 * Builds the app's Koin dependency graph, mapping interfaces for syncing, networking, Bluetooth,
 * location, notifications, journaling, tracking and state projection to concrete classes. Every
 * entry is a single created lazily on its first lookup, except the two factories, which build a
 * fresh object on every request. Constructor arguments come from get(), which resolves by type;
 * named qualifiers tell apart the HTTP client, the Apollo client, the interceptors, the server URL
 * and the location schedulers. Resolution happens only at lookup time, so the order of
 * declarations does not matter. The projection dispatcher pulls in the most entries, including the
 * notification processor, location provider, API executor and maintenance executor declared here.
 */
package app.di2

import zensabex.notification.ZensaBexDelayCalculator
import zensabex.notification.ZensaBexNotificationHandler
import zensabex.notification.ZensaBexNotifier
import zensabex.notification.FamilyFailureNotifier
import zensabex.notification.FamilyNotificationHandler
import app.sync.AggregateSyncManager
import app.sync.ApiRequestExecutor
import app.sync.RxApiSchedulers
import app.device3.BleManager
import app.device3.BluetoothController
import app.device3.CrashHandler
import app.device3.ErrorListener
import app.device3.ErrorObserver
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import app.alerts.NotificationDispatcher
import app.alerts.NotificationRequestProcessor
import app.eventlog.EventWriteTask
import app.journal.JournalEventRelay
import app.journal.ObdDetailEvent
import app.journal.CommandWriter
import app.talmetra.FinishTalmeTraHandler
import app.talmetra.TalmeTraRequestHandler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import geolocation.LocationAddressSource
import geolocation.LocationProvider
import app.notification2.BatteryNotifier
import app.notification2.BatteryWarningHandler
import app.notification2.ChooseCarNotifier
import app.notification2.ClipBuckledHandler
import app.notification2.ClipBuckledNotifier
import app.notification2.ClipUnbuckledHandler
import app.notification2.ClipUnbuckledNotifier
import app.notification2.NotificationHandler
import app.notification2.CriticalTemperatureNotifier
import app.notification2.PermanentNotificationHandler
import app.notification2.PermanentNotifier
import app.notification2.TakeBreakNotificationHandler
import app.notification2.TakeBreakNotifier
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import app.dispatch.AutoRestartScheduler
import app.dispatch.ProjectionHandler
import app.dispatch.ProjectionDispatcher
import app.dispatch.MaintenanceExecutor
import app.rx2.RxLocationSchedulers
import app.alarm.view.StateChannel
import app.alarm.view.StateRelay
import app.eventlog.CommandEventWriter
import app.eventlog.OldEventCleaner
import app.tracking2.ListListener
import app.tracking2.TrackingRequestHandler

object AppModules {
    /**
     * The package-qualified call reaches the private top-level function below; an unqualified call
     * inside this object would resolve to this member itself and recurse forever.
     */
    fun createAppModule(): Module = app.di2.createAppModule()
}

private fun createAppModule() = module {
    single<ApiRequestExecutor> {
        AggregateSyncManager(
            apolloClient = get<ApolloClient>(),
            clock = get<Clock>(),
            schedulers = get<RxApiSchedulers>()
        )
    }
    // Both fields wrap RxJava's process-wide shared pools, so this object adds no threads of its
    // own: io for blocking work, computation for CPU-bound work.
    single<RxApiSchedulers> {
        RxApiSchedulers(
            io = Schedulers.io(),
            computation = Schedulers.computation()
        )
    }
    // Application interceptors wrap one another in the order they are added, so logging is
    // outermost and sees each request before auth, timezone and language change it. The
    // authenticator is resolved by type and is consulted when a response asks for authentication.
    // callTimeout caps the whole call, retries and redirects included, at 20 s on top of the
    // separate 20 s connect, read and write limits.
    single<OkHttpClient>(named("apiExecutorOkHttpClient")) {
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(named("loggingInterceptor")))
            .addInterceptor(get<Interceptor>(named("authInterceptor")))
            .addInterceptor(get<Interceptor>(named("timezoneInterceptor")))
            .addInterceptor(get<Interceptor>(named("languageInterceptor")))
            .authenticator(get())
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .callTimeout(20L, TimeUnit.SECONDS)
            .build()
    }
    // Sends all GraphQL traffic through the named OkHttp client above, so it inherits those
    // interceptors and timeouts; the endpoint comes from the string registered as "frontApiUrl".
    single<ApolloClient>(named("apiExecutorApolloClient")) {
        ApolloClient.Builder().okHttpClient(get<OkHttpClient>(named("apiExecutorOkHttpClient")))
            .serverUrl(get<String>(named("frontApiUrl")))
            .build()
    }
    single<CommandWriter> {
        CommandEventWriter(
            database = get()
        )
    }
    // binds adds secondary types, so lookups by ErrorObserver or ErrorListener return this same
    // CrashHandler instance rather than a second one.
    single<CrashHandler> {
        CrashHandler(
            notificationManager = get(),
            context = androidContext().applicationContext
        )
    }.binds(arrayOf(ErrorObserver::class, ErrorListener::class))
    // The five positional get() calls are each resolved from the type of the matching constructor
    // parameter. Lookups by BluetoothController also return this BleManager.
    single<BleManager> {
        BleManager(get(), get(), get(), get(), get())
    }.bind<BluetoothController>()
    // The qualifier keeps this scheduler pair apart from other definitions; LocationAddressSource
    // below asks for it by the same name.
    single<RxLocationSchedulers>(named("LocationSchedulers")) {
        RxLocationSchedulers(
            io = Schedulers.io(),
            computation = Schedulers.computation()
        )
    }
    single<LocationProvider> {
        LocationAddressSource(
            clock = get(),
            schedulers = get(named("LocationSchedulers")),
            geocoder = get(),
            fusedLocationClient = get()
        )
    }
    // Lookups by the general NotificationHandler type get the critical-temperature notifier.
    single<NotificationHandler> {
        CriticalTemperatureNotifier(
            notificationManager = get(),
            context = androidContext().applicationContext,
            notificationSoundPlayer = get(),
            notificationSoundHelper = get()
        )
    }
    single<ClipBuckledHandler> {
        ClipBuckledNotifier(
            notificationManager = get(),
            notificationSoundHelper = get(),
            context = androidContext().applicationContext
        )
    }
    single<ClipUnbuckledHandler> {
        ClipUnbuckledNotifier(
            notificationManager = get(),
            notificationSoundPlayer = get(),
            notificationSoundHelper = get(),
            context = androidContext().applicationContext
        )
    }
    single<TakeBreakNotificationHandler> {
        TakeBreakNotifier(
            notificationManager = get(),
            notificationSoundPlayer = get(),
            notificationSoundHelper = get(),
            context = androidContext().applicationContext
        )
    }
    // The notifiers in this module take the application context, so these long-lived singletons
    // hold no shorter-lived context.
    single<BatteryWarningHandler> {
        BatteryNotifier(
            notificationManager = get(),
            notificationSoundHelper = get(),
            context = androidContext().applicationContext
        )
    }
    // Lookups by ZensaBexNotifier and by ZensaBexNotificationHandler return one shared object.
    single<ZensaBexNotifier> {
        ZensaBexNotifier(
            context = androidContext().applicationContext,
            notificationManager = get(),
            notificationSoundPlayer = get(),
            notificationActionReceiver = get(),
            alarmManager = get(),
            clock = get(),
            zensaBexSequenceCalculator = get(),
            notificationSoundHelper = get()
        )
    }.binds(arrayOf(ZensaBexNotificationHandler::class, ZensaBexNotifier::class))
    single<FamilyNotificationHandler> {
        FamilyFailureNotifier(
            notificationManager = get(),
            notificationSoundHelper = get(),
            context = androidContext().applicationContext
        )
    }
    single<PermanentNotificationHandler> {
        PermanentNotifier(
            notificationManager = get(),
            permanentNotificationBuilder = get(),
            context = androidContext().applicationContext
        )
    }
    // The handler gets its own scope on the Default dispatcher. With a SupervisorJob, one failing
    // child coroutine does not cancel its siblings or the scope. Nothing here cancels the scope,
    // so it lasts as long as the singleton.
    single<TalmeTraRequestHandler> {
        FinishTalmeTraHandler(
            finishRideForFeedbackUseCase = get(),
            coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        )
    }
    // Each get() resolves by parameter type.
    single<NotificationRequestProcessor> {
        NotificationDispatcher(
            permanentNotificationProcessor = get(),
            batteryNotificationProcessor = get(),
            takeBreakNotificationProcessor = get(),
            clipBuckledNotificationProcessor = get(),
            criticalTemperatureNotificationProcessor = get(),
            zensaBexNotificationProcessor = get(),
            zensaBexFamilyNotificationProcessor = get(),
            clipUnbuckledNotificationProcessor = get(),
            rideFinishedNotificationProcessor = get(),
            chooseCarDescriptionNotificationProcessor = get()
        )
    }
    // Code asking for ObdDetailEvent receives a JournalEventRelay built on the journal persistence
    // dependency.
    single<ObdDetailEvent> {
        JournalEventRelay(
            journalPersistCompletabler = get()
        )
    }
    single<MaintenanceExecutor> {
        AutoRestartScheduler(
            clock = get(),
            cleanupManager = get(),
        )
    }
    // First lookup creates this dispatcher and, through it, every single it depends on that does
    // not yet exist, including the notification processor, location provider, API executor and
    // maintenance executor from this module.
    single<ProjectionHandler> {
        ProjectionDispatcher(
            stateStore = get(),
            registeredDevicesProjector = get(),
            environmentProjector = get(),
            zensaBexProjector = get(),
            zensaBexFamilyProjector = get(),
            takeBreakAlarmProjector = get(),
            clipBuckledNotificationProjector = get(),
            clipUnbuckledNotificationProjector = get(),
            batteryNotificationProjector = get(),
            criticalTemperatureNotificationProjector = get(),
            carProjector = get(),
            scanningProjector = get(),
            rideFinishedNotificationProjector = get(),
            chooseCarDescriptionProjector = get(),
            deviceTrackingProjector = get(),
            notificationRequestProcessor = get(),
            locationProvider = get(),
            apiRequestExecutor = get(),
            maintenanceExecutor = get(),
            deviceTrackingProcessor = get(),
            scheduleTimerProvider = get()
        )
    }
    // The same handler instance also answers lookups by ListListener.
    single<TrackingRequestHandler> {
        TrackingRequestHandler(
            tracker = get(),
        )
    }.bind<ListListener>()
    // One shared relay answers lookups by StateRelay and by StateChannel, so anything passed
    // through one type is visible through the other.
    single<StateRelay> {
        StateRelay()
    }.bind<StateChannel>()
    // As a factory, each lookup returns a new calculator; it takes no dependencies.
    factory<ZensaBexDelayCalculator> {
        ZensaBexDelayCalculator()
    }
    // With no type argument, this single is registered only under ChooseCarNotifier itself, so a
    // lookup by an interface it implements will not find it.
    single {
        ChooseCarNotifier(
            notificationManager = get(),
            notificationSoundHelper = get(),
            context = androidContext().applicationContext
        )
    }
    // A factory, so each caller gets its own cleaner, built on the shared database and clock
    // singletons.
    factory<OldEventCleaner> {
        OldEventCleaner(
            database = get(),
            clock = get<Clock>()
        )
    }
}
