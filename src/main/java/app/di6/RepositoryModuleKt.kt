/*
 * Binds domain-facing interfaces to shared singletons: a child-profile repository and three
 * adapters, each adapter taking one repository resolved by its constructor's parameter type.
 */
package app.di6

import adapters.DeviceNameSource
import adapters.DeviceRepositoryAdapter
import adapters.PassthroughRepository
import app.family.repository.ChildProfileRepository
import app.family.service.FamilyChildRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import domain.DeviceNameProvider
import domain.FamilyProductDataProvider
import repository.NamedDevicesRepository

public fun repositoryModule(): Module {
    return module {
        // Its four dependencies are resolved positionally by type, so each parameter type needs a
        // binding in the loaded modules.
        single<ChildProfileRepository> { FamilyChildRepository(get(), get(), get(), get()) }
        single<FamilyProductDataProvider> {
            PassthroughRepository(repository = get())
        }
        single<DeviceNameProvider> {
            DeviceNameSource(
                repository = get()
            )
        }
        single<NamedDevicesRepository> {
            DeviceRepositoryAdapter(
                repository = get()
            )
        }
    }
}
