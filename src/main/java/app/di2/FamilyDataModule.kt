/*
 * Builds a Koin module that binds the family domain interfaces to adapter classes wrapping
 * app-layer repositories, stores and services. It also exposes the app's existing Room database
 * under the "familyManualDatabase" qualifier. The four source and saver bindings are singles,
 * while FileUploader and RecordRepository are factories that build a new adapter on every request.
 */
package app.di2

import app.account2.AccountRepository
import androidx.room.RoomDatabase
import app.adapter2.AccountInfoAdapter
import app.adapter2.AccountSessionAdapter
import app.adapter2.FileUploadAdapter
import app.adapter2.ProductListSaveAdapter
import app.adapter2.ProductLookupAdapter
import app.adapter2.RecordRepositoryAdapter
import family.domain.AccountInfoSource
import family.domain.AccountSessionSource
import family.domain.FamilyProductDataProvider
import family.domain.ProductSaver
import family.naming.FileUploader
import family.naming.RecordRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.database.DatabaseHolder
import app.batch.DorraRixDao
import app.product.ProductConverter
import product.ProductService
import app.data.repository.ProductDataStore
import app.storage.UploadFileUseCase

/**
 * Koin DI Module for Family Data Layer
 */
object FamilyDataModule {

    fun createModule(): Module {
        return module {
            registerFamilyModules()
        }
    }

    private fun Module.registerFamilyModules() {
        // Database
        single<RoomDatabase>(named("familyManualDatabase")) {
            // Returns the database that DatabaseHolder already holds, so no second database is
            // built here; it is typed as plain RoomDatabase under a qualifier.
            get<DatabaseHolder>().database
        }

        // Repository implementations using adapters
        single<AccountInfoSource> {
            AccountInfoAdapter(
                get<AccountRepository>()
            )
        }

        single<AccountSessionSource> {
            AccountSessionAdapter(
                get<AccountRepository>()
            )
        }

        // Lookup also needs DorraRixDao, which the saver adapter below does not take.
        single<FamilyProductDataProvider> {
            ProductLookupAdapter(
                get<ProductDataStore>(),
                get<ProductConverter>(),
                get<DorraRixDao>()
            )
        }

        single<ProductSaver> {
            ProductListSaveAdapter(
                get<ProductDataStore>(),
                get<ProductConverter>()
            )
        }

        // Helpers
        factory<FileUploader> {
            // Because this is a factory, each injection gets its own FileUploadAdapter, while the
            // UploadFileUseCase it wraps is whatever Koin binds for that type.
            FileUploadAdapter(
                get<UploadFileUseCase>()
            )
        }
        factory<RecordRepository> {
            RecordRepositoryAdapter(
                get<ProductService>()
            )
        }
    }
}
