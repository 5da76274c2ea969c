package app.soothing.di

import app.dorrarix.EvreRoViewModel
import app.soothing.EvreRoModuleInitializer
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/** The soothing-handle start-up and the handle controls sheet; the rest is in app.di.ServiceModule. */
object EvreRoModule {
    fun createModule(): Module = module {
        singleOf(::EvreRoModuleInitializer)
        viewModelOf(::EvreRoViewModel)
    }
}
