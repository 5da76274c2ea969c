/*
 * Koin module holding the soothing-handle initializer, the controls view model and a prerequisite
 * checker.
 */
package app.soothing.di

import app.bluetooth.BluetoothReadinessProvider
import app.dorrarix.EvreRoViewModel
import app.soothing.EvreRoModuleInitializer
import app.soothing3.PrerequisiteCheck
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.binds
import org.koin.dsl.module
import soothing.prerequisite.PrerequisiteChecker

/** The soothing-handle start-up and the handle controls sheet; the rest is in app.di.ServiceModule. */
object EvreRoModule {
    fun createModule(): Module = module {
        // singleOf keeps one initializer for the Koin context.
        singleOf(::EvreRoModuleInitializer)
        viewModelOf(::EvreRoViewModel)
        // factory builds a new checker on each lookup, bound as both PrerequisiteCheck and
        // BluetoothReadinessProvider.
        factory { PrerequisiteChecker(get(), androidContext()) } binds arrayOf(PrerequisiteCheck::class, BluetoothReadinessProvider::class)
    }
}
