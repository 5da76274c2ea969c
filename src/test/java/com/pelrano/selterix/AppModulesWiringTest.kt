package com.pelrano.selterix

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.module.Module
import org.robolectric.annotation.Config

/**
 * Until App compiles: the Koin modules of App's module list (main process) that compile, started
 * as App starts them (Firebase first, WorkManager on KoinWorkerFactory), and every definition of
 * the root scope resolved. A definition may only fail for want of a type that one of App's modules
 * still kept out declares ([waitingOn]); any other failure is a wiring fault of the modules loaded.
 * Not a start test: once App compiles, the start runs App itself.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppModulesWiringTest {

    private val modules: List<Module> = listOf(
        app.di2.ConfigModule.module(),
        app.di2.SystemServicesModule.module(),
        app.di2.ConnectivityModule.createConnectivityModule(),
        app.di2.AccountModule.accountModule(),
        app.di2.FirebaseModule.createFirebaseModule(),
        app.di2.LocationModule.locationModule(),
        app.di2.ParserModule.createParserModule(),
        di.AppModule.createModule(),
        app.di2.ProductModule.createProductModule(),
        app.di.ServiceModule.createMainModule(),
        app.bluetooth2.BluetoothModuleKt.createBluetoothModule(),
        app.di2.SyncModule.syncModule(),
        app.di2.FamilyDataModule.createModule(),
        app.soothing.di.EvreRoModule.createModule(),
        app.di2.ProductCacheModule.module(),
        app.di2.FamilySyncModule.familyModule(),
        app.di2.DataStoreModule.createModule(),
        app.di3.DiModulesKt.createAppModule(),
        app.keystore.SecretKeyModule.createModule(),
        app.di2.ProductDataModule.createProductModule(),
        app.children.ChildrenListParameters.createModule(),
        app.di4.DependencyModulesKt.createModule(),
        // main process: InternalBluetoothService not running
        app.di2.RalrolorModule.ralrolorModule(),
        app.di2.NetworkModule2.module(),
        app.di2.FileUploadModule.createFileUploadModule(),
        app.di2.AppModule2.createModule(),
        app.di6.DebugViewModel.createModule(),
        app.di2.WorkerModule.createWorkerModule(),
        app.di2.MainModule.mainModule(),
        app.process.AppProcessModule.createModule(),
    )

    /** Types that only App's modules still in kept-out.txt declare, with the module that does. */
    private val waitingOn = mapOf(
        "app.permission3.PermissionChecker" to "AppModuleKt.createAppModule",
        "app.foreground.ForegroundTracker" to "CoreModule.createLoginModule",
        "java.time.Clock" to "CoreModule.createLoginModule",
        "androidx.core.app.NotificationManagerCompat" to "CoreModule.createLoginModule",
        "com.google.gson.Gson" to "CoreModule.createLoginModule",
        "app.resources.ResourceProvider" to "CoreModule.createLoginModule",
        "app.identity.UuidGenerator" to "CoreServicesModule.createCoreModule",
        "account.dependant.UserManagerFlow" to "AppModuleKt.createAppModule",
        "tracking2.AnalyticsTracker" to "AnalyticsModule.createModule (compiles; not started here)",
        "okhttp3.Interceptor" to "NetworkModule.networkModule (loggingInterceptor)",
        "com.apollographql.apollo.ApolloClient" to "NetworkModule.networkModule",
        "com.pelrano.selterix.data.parser.UserRequiredAdjustmentParser" to "ParserModule.createParserModule",
        "app.family5.RelationshipConverter" to "DataSourceModuleKt (app/di6)",
        "conversion.MassConverter" to "CoreServicesModule.createCoreModule",
    )

    @After
    fun tearDown() {
        stopKoin()
        // WorkManager keeps its instance in a static; later tests of this sandbox (the start) set it up anew.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun `every definition of the compiled modules resolves`() {
        stopKoin() // a Koin another test class of this sandbox left running; App starts in a new process
        val app = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(app)
        val workerFactory = DelegatingWorkerFactory().apply { addFactory(KoinWorkerFactory()) }
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(workerFactory).build())
        val koin = startKoin {
            androidContext(app)
            modules(modules)
        }.koin

        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
        val faults = mutableListOf<String>()
        val waiting = mutableListOf<String>()
        for (definition in definitions) {
            val name = "${definition.primaryType.qualifiedName}${definition.qualifier?.let { " ($it)" } ?: ""}"
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier)
            } catch (error: Throwable) {
                val root = generateSequence(error) { it.cause }.last()
                when {
                    // Workers and view models with arguments get their parameters from their callers.
                    root is NoParameterFoundException || root is DefinitionParameterException -> Unit
                    // viewModelOf/worker constructors take their screen's or worker's *Parameters from parametersOf.
                    root is NoDefinitionFoundException &&
                        Regex("type '[\\w.]+Parameters'").containsMatchIn(root.message.orEmpty()) -> Unit
                    root is NoDefinitionFoundException &&
                        waitingOn.keys.any { root.message.orEmpty().contains("'$it'") } ->
                        waiting += "$name: ${root.message}"
                    else -> faults += "$name: ${root.javaClass.simpleName}: ${root.message}"
                }
            }
        }
        println("Resolved ${definitions.size - faults.size - waiting.size} of ${definitions.size} definitions")
        waiting.forEach { println("waiting: $it") }
        faults.forEach { println("FAULT: $it") }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
