/*
 * Dagger module built around an application Context. It provides the account DataStore, the
 * AccountRepository built on that store and its two mappers, a resource-backed string provider and
 * a time source. The class and every provider are open, so a subclass can override any of them.
 */
package com.ralnetra.meltaza.injection

import account.core.AccountMapper
import account.core.LocaleInfo
import account.core.OpenIdTokenMapper
import account.core.ResourceProvider
import account.core.ResourceStringProvider
import account.core.SystemTimeSource
import android.content.Context
import androidx.datastore.core.DataStore
import dagger.Module
import dagger.Provides
import login.account.AccountRepository
import login.account.AccountStoreProvider
import proto.LoginKitAccountDataStore

@Module
open class ContextModule(appContext: Context) {
    private val context = appContext

    @Provides
    open fun provideDataStore(): DataStore<LoginKitAccountDataStore> = AccountStoreProvider.getDataStore(context)

    /**
     * Dagger supplies the DataStore from provideDataStore, so the repository and any other
     * consumer get it through the same provider.
     */
    @Provides
    open fun provideAccountRepository(
        dataStore: DataStore<LoginKitAccountDataStore>,
        accountConverter: AccountMapper,
        openIdTokenConverter: OpenIdTokenMapper
    ): AccountRepository =
        AccountRepository(dataStore, accountConverter, openIdTokenConverter)

    @Provides
    open fun provideResourceProvider(): ResourceProvider {
        return ResourceStringProvider(context.resources)
    }

    @Provides
    open fun provideTimeSource(): LocaleInfo = SystemTimeSource()
}
