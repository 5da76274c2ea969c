/*
 * Builds the Koin module that wires the permission and prerequisite handlers together. The
 * handlers, status checker, session and prerequisite manager are each shared as one instance,
 * while the tracker, flow view model and navigator are created anew on each request. Each private
 * Scope factory resolves its constructor arguments by type with get(), so an unresolvable argument
 * only shows up when that definition is resolved, not when the module is built. The view model
 * alone takes caller-supplied parameters.
 */
@file:JvmName("DiModules")

package app.di3

import app.permission.PermissionRequester
import app.permission.request.BackgroundLocationHandler
import app.permission.request.BatteryOptimisationHandler
import app.permission.request.BluetoothPermissionHandler
import app.permission.request.BluetoothStateHandler
import app.permission.request.LocationPermissionHandler
import app.permission.request.NotificationPermissionHandler
import app.permission.request.Session
import app.permission.screen.PermissionFlowViewModel
import app.permission.screen.DefaultPermissionManagerScreenNavigator
import app.permission.screen.ResolutionTracker
import app.permission.screen.ViewModelArgs
import app.permission2.PermissionStatusChecker
import app.prerequisite.PrerequisiteManagerImpl
import app.prerequisites3.ContentRenderer
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Gives callers a DiModulesKt.createAppModule entry point that just delegates to the top-level
 * function, so both names build a new, identical Module on every call.
 */
object DiModulesKt {
    fun createAppModule(): Module = app.di3.createAppModule()
}

fun createAppModule() = module {
    single { createPreferences() }
    single { createApiClient() }
    single { createClock() }
    single { createSyncRepository() }
    single { createSyncTask() }
    single { createLocalCache() }
    single { createRemoteSource() }
    single { createSession() }
    // The bind makes this same singleton instance resolvable as PermissionRequester as well as
    // PrerequisiteManagerImpl.
    single { createAppServices() } bind PermissionRequester::class
    factory { provideStore() }
    factory { params -> createMainViewModel(params) }
    // Because this is a factory, every request for ContentRenderer or the navigator gets a new
    // instance.
    factory { createNavigator() } bind ContentRenderer::class
}

private fun Scope.createPreferences(): PermissionStatusChecker {
    return PermissionStatusChecker(get())
}

private fun Scope.createApiClient(): BatteryOptimisationHandler {
    return BatteryOptimisationHandler(get())
}

private fun Scope.createClock(): BluetoothStateHandler {
    return BluetoothStateHandler()
}

private fun Scope.createSyncRepository(): NotificationPermissionHandler {
    return NotificationPermissionHandler(
        get(), get()
    )
}

private fun Scope.createSyncTask(): LocationPermissionHandler {
    return LocationPermissionHandler(get(), get())
}

private fun Scope.createLocalCache(): BackgroundLocationHandler {
    return BackgroundLocationHandler(get(), get())
}

private fun Scope.createRemoteSource(): BluetoothPermissionHandler {
    return BluetoothPermissionHandler(get(), get())
}

private fun Scope.createSession(): Session {
    return Session(get())
}

private fun Scope.createAppServices(): PrerequisiteManagerImpl {
    // androidContext() needs the Android context to have been registered when Koin started, and
    // the constructor gets that context's application context.
    return PrerequisiteManagerImpl(
        appContext = androidContext().applicationContext,
        disabledBatteryOptimisationPrerequisite = get(),
        enabledBluetoothPrerequisite = get(),
        notificationPrerequisite = get(),
        locationPermissionPrerequisite = get(),
        backgroundLocationPermissionPrerequisite = get(),
        nearbyDevicesPermissionPrerequisite = get(),
        scheduleExactAlarmPermissionPrerequisite = get()
    )
}

private fun Scope.provideStore(): ResolutionTracker {
    return ResolutionTracker(get())
}

// The arguments come from the definition parameters; a missing value throws DefinitionParameterException.
private fun Scope.createMainViewModel(params: ParametersHolder): PermissionFlowViewModel {
    // The caller supplies ViewModelArgs as a definition parameter, and only its permissions()
    // result reaches the view model, while the second argument comes from the graph.
    return PermissionFlowViewModel(params.get<ViewModelArgs>().permissions(), get())
}

private fun Scope.createNavigator(): DefaultPermissionManagerScreenNavigator {
    return DefaultPermissionManagerScreenNavigator()
}
