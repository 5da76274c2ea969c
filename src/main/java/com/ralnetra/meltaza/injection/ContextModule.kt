package com.ralnetra.meltaza.injection

import account.core.AccountMapper
import account.core.LocaleInfo
import account.core.OpenIdTokenMapper
import account.core.ResourceProvider
import account.core.ResourceStringProvider
import account.core.SystemTimeSource
import android.content.Context
import dagger.Module
import dagger.Provides
import login.AccountRepository
import login.account.AccountStoreProvider
import w2.h_2

/**
 * Open, with open providers, so a subclass can override any binding.
 */
@Module
open class ContextModule(appContext: Context) {
    private val context = appContext

    @Provides
    open fun provideDataStore(): h_2 = AccountStoreProvider.getDataStore(context)

    /**
     * Unscoped, so Dagger runs this for every injection and each consumer gets its own
     * AccountRepository.
     */
    @Provides
    open fun provideAccountRepository(
        dataStore: h_2,
        accountConverter: AccountMapper,
        openIdTokenConverter: OpenIdTokenMapper
    ): AccountRepository =
        AccountRepository(dataStore, accountConverter, openIdTokenConverter)

    @Provides
    open fun provideResourceProvider(): ResourceProvider {
        val res = context.resources
        return ResourceStringProvider(res)
    }

    @Provides
    open fun provideTimeSource(): LocaleInfo = SystemTimeSource()
}
