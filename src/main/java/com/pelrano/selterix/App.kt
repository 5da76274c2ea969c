/*
 * Sets up every app process: it installs an RxJava error handler, initializes Firebase, starts
 * Koin with a module set chosen by whether InternalBluetoothService is running, and then starts
 * the injected components. The order is fixed because each injected field is a lazy Koin lookup,
 * so nothing may read one before startKoin has run. Koin setup also initializes WorkManager with a
 * Koin-backed worker factory before any module is loaded. Background work is launched on the
 * process lifecycle scope, and most of it runs only in the main process, judged by the absence of
 * a ':' in the process name.
 */
package com.pelrano.selterix

import timber.log.Timber
import android.app.Application
import android.content.Context
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import app.analytics.CrashlyticsLogTree
import app.bluetooth2.BluetoothModuleKt
import app.cache2.CacheClearer
import app.children.ChildrenScreensModule
import app.di.ServiceModule
import app.di3.DiModulesKt
import app.di4.DependencyModulesKt
import app.di6.DebugViewModel
import data.eshop.StoreReviewTracker
import app.fcmtoken.FcmTokenRegistrar
import app.foreground.ForegroundTracker
import app.keystore.SecretKeyModule
import app.notification.NotificationChannelSetup
import app.permission.PermissionRequester
import app.process.AppProcessModule
import app.soothing.EvreRoModuleInitializer
import app.soothing.di.EvreRoModule
import soothing.sync.EvreRoSync
import app.tools.AppFeedbackController
import app.tools.ProcessNameProvider
import app.tracking3.UserPropertiesTracker
import app.workmanager.CleanupScheduler
import com.pelrano.selterix.service.InternalBluetoothService
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.processphoenix.ProcessPhoenix
import app.di2.AccountModule
import app.di2.AnalyticsModule
import di.AppModule
import app.di2.AppModule2
import app.di2.AppModule3
import app.di2.AppModule4
import app.di2.AppModuleKt
import app.di2.AppModuleKt2
import app.di2.AppModules
import app.di2.ConfigModule
import app.di2.ConnectivityModule
import app.di2.CoreModule
import app.di2.CoreServicesModule
import app.di2.DataStoreModule
import app.di2.FamilyDataModule
import app.di2.FamilySyncModule
import app.di2.FileUploadModule
import app.di2.FirebaseModule
import app.di2.RalrolorModule
import app.di2.KoinAppModule
import app.di2.LocationModule
import app.di2.MainModule
import app.di2.NetworkModule
import app.di2.ProgressNetworkModule
import app.di2.ParserModule
import app.di2.ProductCacheModule
import app.di2.ProductDataModule
import app.di2.ProductModule
import app.di2.SyncModule
import app.di2.SystemServicesModule
import app.di2.WorkerModule
import childdetail2.childDetailModule
import childrenlist.childrenListModule
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinApplication
import prerequisite.notifications.UnsatisfiedPermissionsNotifierWorker

class App : Application() {
    private val settingsRepository: StoreReviewTracker by inject()
    private val bluetoothRepository: NotificationChannelSetup by inject()
    private val remoteConfig: FirebaseRemoteConfig by inject()
    private val analyticsTracker: ForegroundTracker by inject()
    private val sensorRepository: UnsatisfiedPermissionsNotifierWorker by inject()
    private val notificationHelper: PermissionRequester by inject()
    private val networkMonitor: CacheClearer by inject()
    private val deviceStore: UserPropertiesTracker by inject()
    private val databaseHelper: FcmTokenRegistrar by inject()
    private val cacheStore: CleanupScheduler by inject()
    private val alertManager: AppFeedbackController by inject()
    private val locationTracker: EvreRoSync by inject()
    private val sessionManager: EvreRoModuleInitializer by inject()

    override fun onCreate() {
        super.onCreate()

        // Isolated processes, and the ProcessPhoenix restart process, return before anything
        // runs. No error handler, Firebase or Koin is set up there, so no injected field may be
        // touched.
        if (Process.isIsolated() || ProcessPhoenix.isPhoenixProcess(this)) {
            return
        }

        // Installed before Firebase and Koin start, so undeliverable RxJava errors raised during
        // their setup already reach handleUndeliverableException.
        installErrorHandler()

        FirebaseApp.initializeApp(this)

        startKoin()

        // Later Timber calls, such as the remote config failure listener below, go through this
        // tree.
        Timber.plant(CrashlyticsLogTree())
        analyticsTracker.startObserving()
        notificationHelper.openSettings()
        // MODE_NIGHT_NO keeps the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // fetch() only downloads values and does not activate them. A failure is just logged, so
        // startup carries on with the values already active.
        remoteConfig.fetch()
            .addOnFailureListener { Timber.e(it) }

        // The process lifecycle scope lasts as long as the process, so this suspending call runs
        // without holding up onCreate.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            bluetoothRepository.initialize()
        }

        if (!InternalBluetoothService.isServiceRunning(applicationContext)) {
            networkMonitor.clearCacheIfAppUpdated()
        }

        // Secondary processes, such as the ":workmanager" process set in configureWorkManager,
        // skip everything in this block.
        if (isMainProcess()) {
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                locationTracker.handleSyncActions()
            }
            alertManager.listenForUserFeedback()
            sessionManager.initialize()
            syncSettings()

            // Each task gets its own coroutine, so one that suspends for a long time does not
            // delay the others.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                sensorRepository.runPrerequisiteCheck()
            }

            ProcessLifecycleOwner.get().lifecycleScope.launch {
                deviceStore.trackUserProperties()
            }

            ProcessLifecycleOwner.get().lifecycleScope.launch {
                databaseHelper.observeAccountEmptiness()
            }

            ProcessLifecycleOwner.get().lifecycleScope.launch {
                cacheStore.schedule()
            }
        }
    }

    /**
     * Logger and Android context are registered first because configureWorkManager reads the
     * Context back from this KoinApplication; the modules are added only after WorkManager is
     * initialized.
     */
    private fun configureKoin(koin: KoinApplication) {
        koin.androidLogger()
        koin.androidContext(this)
        configureWorkManager(koin)
        koin.workManagerFactory()

        // These modules are loaded in every process that reaches startKoin; one of the two sets
        // below is then added on top.
        koin.modules(
            ConfigModule.module(),
            SystemServicesModule.module(),
            CoreModule.createLoginModule(),
            ConnectivityModule.createConnectivityModule(),
            AccountModule.accountModule(),
            FirebaseModule.createFirebaseModule(),
            LocationModule.locationModule(),
            NetworkModule.networkModule(),
            ParserModule.createParserModule(),
            AppModuleKt.createAppModule(),
            AppModule.createModule(),
            ProductModule.createProductModule(),
            CoreServicesModule.createCoreModule(),
            AnalyticsModule.createModule(),
            ServiceModule.createMainModule(),
            BluetoothModuleKt.createBluetoothModule(),
            SyncModule.syncModule(),
            FamilyDataModule.createModule(),
            EvreRoModule.createModule(),
            ProductCacheModule.module(),
            FamilySyncModule.familyModule(),
            DataStoreModule.createModule(),
            DiModulesKt.createAppModule(),
            SecretKeyModule.createModule(),
            ProductDataModule.createProductModule(),
            ChildrenScreensModule.createModule(),
            DependencyModulesKt.createModule(),
            childrenListModule,
            childDetailModule,
        )

        // The running-service case and the other case load different module sets; only the
        // AppModule2 and DebugViewModel modules appear in both.
        if (InternalBluetoothService.isServiceRunning(applicationContext)) {
            koin.modules(
                AppModules.createAppModule(),
                AppModule3.createModule(),
                AppModuleKt2.createModule(),
                AppModule4.appModule(),
                DebugViewModel.createModule(),
                AppModule2.createModule(),
            )
        } else {
            koin.modules(
                RalrolorModule.ralrolorModule(),
                ProgressNetworkModule.module(),
                FileUploadModule.createFileUploadModule(),
                AppModule2.createModule(),
                DebugViewModel.createModule(),
                WorkerModule.createWorkerModule(),
                MainModule.mainModule(),
                KoinAppModule.appModule(),
                AppProcessModule.createModule(),
            )
        }
    }

    /**
     * A DelegatingWorkerFactory wrapping KoinWorkerFactory lets Koin build the workers, and
     * ":workmanager" becomes the default process name. WorkManager.initialize throws if
     * WorkManager is already initialized, so this must run only once per process.
     */
    private fun configureWorkManager(koin: KoinApplication) {
        val builder = Configuration.Builder().setDefaultProcessName(":workmanager")
        val workerFactory = DelegatingWorkerFactory()
        workerFactory.addFactory(KoinWorkerFactory())
        val configuration = builder.setWorkerFactory(workerFactory).build()
        WorkManager.initialize(koin.koin.get<Context>(), configuration)
    }

    private fun startKoin() {
        // The lambda runs with the KoinApplication as receiver, which is why configureKoin gets
        // this.
        org.koin.core.context.startKoin { configureKoin(this) }
    }

    private fun isMainProcess(): Boolean {
        val processName = ProcessNameProvider.getProcessName(applicationContext)
        // Any secondary process name has a ':' suffix. For example, "com.pelrano.selterix"
        // gives true and "com.pelrano.selterix:workmanager" gives false.
        return !processName.contains(":")
    }

    // Handles RxJava errors that could not be delivered to a subscriber.
    private fun installErrorHandler() {
        RxJavaPlugins.setErrorHandler { handleUndeliverableException(it) }
    }

    /**
     * Reporting runs on the process lifecycle scope, so a failure is logged instead of breaking
     * startup.
     */
    private fun syncSettings() {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            try {
                settingsRepository.reportIfEligible()
            } catch (error: Throwable) {
                // If the coroutine was cancelled, ensureActive rethrows, so cancellation
                // propagates instead of being logged as an error.
                ensureActive()
                Timber.e(error)
            }
        }
    }

    /**
     * Routes errors by type. For example, an UndeliverableException wrapping a SocketException is
     * dropped without logging, while one wrapping an IllegalStateException reaches the thread's
     * uncaught handler. If the wrapper has a null cause, no branch matches and the error falls
     * through to the warning.
     */
    private fun handleUndeliverableException(error: Throwable) {
        // Errors that are not UndeliverableException are examined as they are, since RxJava
        // passes likely bug exceptions to this handler unwrapped.
        val cause = if (error is UndeliverableException) error.cause else error

        // I/O failures, socket errors included, are dropped without any logging.
        if (cause is IOException || cause is SocketException) {
            return
        }
        // Interruptions, which blocking code raises when its work is disposed, are dropped too.
        if (cause is InterruptedException) {
            return
        }
        // The cause is handed to the current thread's uncaught handler as if it had been thrown
        // there. With no handler set, it is sent to Crashlytics instead.
        if (cause is NullPointerException || cause is IllegalArgumentException) {
            val handler = Thread.currentThread().uncaughtExceptionHandler
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), cause)
            } else {
                recordHandlerNullException(cause)
            }
            return
        }
        // IllegalStateException takes the same route as the branch above.
        if (cause is IllegalStateException) {
            val handler = Thread.currentThread().uncaughtExceptionHandler
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), cause)
            } else {
                recordHandlerNullException(cause)
            }
            return
        }

        // Logs the original error rather than the cause, so the wrapper's stack trace is kept.
        Timber.w(error, "Undeliverable exception received, not sure what to do")
    }

    /**
     * The wrapper's message marks that no uncaught handler was set, and the original error becomes
     * its cause. A null throwable gives a wrapper with no cause.
     */
    private fun recordHandlerNullException(throwable: Throwable?) {
        FirebaseCrashlytics.getInstance().recordException(
            RuntimeException("Exception handler null", throwable),
        )
    }
}
