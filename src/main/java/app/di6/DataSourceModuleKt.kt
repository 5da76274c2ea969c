/*
 * Registers the data-layer singletons: mappers built on the named Json instances, a relationship
 * converter, and the two repositories that the adapters in repositoryModule wrap. Each single is
 * built on first request and then shared.
 */
package app.di6

import app.data.repository.IxtaRenRepository
import app.family.mapper.DorraRixLoader
import app.family.mapper.NamedDeviceApolloMapper
import app.family.mapper.NamedDeviceSettingsMapper
import app.family.service.DorraRixRepository
import app.family.service.NamedDeviceRepository
import app.family5.RelationshipConverter
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.FamilyProductsRepository

public fun dataSourceModule(): Module {
    return module {
        single<NamedDeviceSettingsMapper> {
            NamedDeviceSettingsMapper(
                get(named("ixtaRenSettingsJson"))
            )
        }
        single<DorraRixLoader> { DorraRixLoader(provider = get()) }
        single<NamedDeviceApolloMapper> {
            NamedDeviceApolloMapper(
                get(named("apolloJsonObjectJson"))
            )
        }
        single<RelationshipConverter> { RelationshipConverter() }
        // The named devices of the family, which the registered NamedDevicesRepository reads.
        single<IxtaRenRepository> {
            // Unqualified get() calls resolve by each parameter's type, so only the Json argument
            // needs a qualifier.
            NamedDeviceRepository(get(), get(), get(), get(), get(named("apolloJsonObjectJson")), get())
        }
        // The family's products (DorraRix), which the named-device use cases and adapters read.
        single<FamilyProductsRepository> {
            DorraRixRepository(get(), get(), get(named("apolloJsonObjectJson")), get(), get(), get())
        }
    }
}
