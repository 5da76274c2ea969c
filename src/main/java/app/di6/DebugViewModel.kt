package app.di6

import app.appdistribution.AppDistributionViewModel
import app.devices.family.FamilyProductsViewModel
import app.eventlog.EventLogSource
import app.log.JournalLogViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The definitions of this package (named devices, child profiles and their JSON), which both the
 * app and the Bluetooth service process load, with the view models of the debug screens.
 */
object DebugViewModel {
    fun createModule(): Module = module {
        includes(
            serializationModule(),
            dataSourceModule(),
            repositoryModule(),
            domainModule(),
            app.di6.module(),
        )
        viewModelOf(::AppDistributionViewModel)
        // The journal reader behind the log screen.
        factory { EventLogSource(get()) }
        viewModel { JournalLogViewModel(get()) }
        viewModelOf(::FamilyProductsViewModel)
    }
}
