/*
 * Exposes a Koin module that registers one shared readiness checker, built from three dependencies
 * resolved from the same container.
 */
package di

import coroutines.SelteRixServiceReadinessProvider
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import app.permission3.PermissionChecker
import status.ForegroundServiceStatusProvider
import status.SelteRixDataProvider
import app.sensor2.SelteRixReadinessChecker

object AppModule {
    /**
     * The call is qualified with the package name because, unqualified, it would resolve to this
     * member and recurse without end.
     */
    fun createModule(): Module = di.createModule()
}

internal fun createModule(): Module = module { defineModule(this) }

private fun defineModule(module: Module) {
    // Registers one shared instance. bind also makes it resolvable as SelteRixServiceReadinessProvider, so both lookups
    // return the same object.
    module.single { parameters -> createService(this, parameters) } bind SelteRixServiceReadinessProvider::class
}

/**
 * Each scope.get throws if its type has no definition in the container, so this module works only
 * alongside modules that provide all three types.
 */
private fun createService(scope: Scope, parameters: ParametersHolder): SelteRixReadinessChecker =
    SelteRixReadinessChecker(
        permissionStatusProvider = scope.get<PermissionChecker>(),
        isSelteRixManagerForegroundServiceRunningProvider = scope.get<ForegroundServiceStatusProvider>(),
        selteRixReadinessDataProvider = scope.get<SelteRixDataProvider>(),
    )
