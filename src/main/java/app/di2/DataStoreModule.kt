/*
 * Builds a Koin module that registers seven separate store singletons, each under its own named
 * qualifier and each created from the application context by a different factory. Consumers must
 * ask for the exact qualifier string together with the matching type, because Koin resolves by
 * both. Only the "appDataStore" entry needs another dependency, a SecretKeyProvider resolved by
 * type.
 */
package app.di2

import android.content.Context
import account.store.TutorialStoreFactory
import app.account2.createAccountDataStore
import app.accountstore.SensorStoreFactory
import app.crypto.SecretKeyProvider
import app.datastore.DataStoreFactory as MigrationDataStoreFactory
import app.push.DataStoreFactory as AppDataStoreFactory
import login.account.AccountStoreProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import preferences.store.createDataStore as createSelteRixServiceDataStore

/**
 * Koin DI Module for DataStore instances
 */
object DataStoreModule {

    fun createModule(): Module {
        return module {
            registerDataStores()
        }
    }

    private fun Module.registerDataStores() {
        // As singles, each store is built once per Koin container on its first request and then
        // shared by every consumer of that qualifier.
        single(named("dataStoreMigrationDataStore")) {
            createMigrationStore(
                context = androidContext()
            )
        }

        single(named("accountEvreRoDataStore")) {
            createEvreRoStore(
                context = androidContext()
            )
        }

        single(named("accountSelteRixDataStore")) {
            createSelteRixStore(
                context = androidContext()
            )
        }

        single(named("accountSelteRixServiceDataStore")) {
            createSelteRixServiceStore(
                context = androidContext()
            )
        }

        single(named("appAccountDataStore")) {
            createAppAccountStore(
                context = androidContext()
            )
        }

        // keyProvider comes from Koin by type alone, so resolving this store fails if no
        // SecretKeyProvider is bound.
        single(named("appDataStore")) {
            createAppStore(
                context = androidContext(),
                keyProvider = get()
            )
        }

        single(named("loginKitAccountDataStore")) {
            createLoginKitAccountStore(
                context = androidContext()
            )
        }
    }

    // region Private Helpers

    private fun createMigrationStore(context: Context) =
        MigrationDataStoreFactory.createDataStore(context.applicationContext)

    /**
     * Every helper passes applicationContext rather than the given context, so no factory is
     * handed a short-lived context.
     */
    private fun createEvreRoStore(context: Context) =
        TutorialStoreFactory.createDataStore(context.applicationContext)

    private fun createSelteRixStore(context: Context) =
        SensorStoreFactory.create(context.applicationContext)

    private fun createSelteRixServiceStore(context: Context) =
        createSelteRixServiceDataStore(context.applicationContext)

    private fun createAppAccountStore(context: Context) =
        createAccountDataStore(context.applicationContext)

    /**
     * This is the only factory that takes a key provider; the two DataStoreFactory imports are
     * aliased so that this one and the migration factory can be used in the same file.
     */
    private fun createAppStore(context: Context, keyProvider: SecretKeyProvider) =
        AppDataStoreFactory.createDataStore(context.applicationContext, keyProvider)

    private fun createLoginKitAccountStore(context: Context) =
        AccountStoreProvider.getDataStore(context.applicationContext)

    // endregion
}
