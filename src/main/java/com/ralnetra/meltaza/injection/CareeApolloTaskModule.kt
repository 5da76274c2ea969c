/*
 * Builds the account repository and the account sync repository, each from an AccountStore and an
 * ApolloClient passed in by the caller.
 */
package com.ralnetra.meltaza.injection

import client.ApolloClient
import store.AccountStore
import task.AccountRepository
import task.AccountSyncRepository
import dagger.Module

@Module
class CareeApolloTaskModule {
    fun provideAccountRepository(
        accountStore: AccountStore,
        apolloClient: ApolloClient
    ) = AccountRepository(accountStore, apolloClient)

    /**
     * Neither function keeps state in the module, so each call builds a new repository around the
     * arguments it is given.
     */
    fun provideAccountSyncRepository(
        accountStore: AccountStore,
        apolloClient: ApolloClient
    ) = AccountSyncRepository(accountStore, apolloClient)
}
