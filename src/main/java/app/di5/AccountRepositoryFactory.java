/*
 * Dagger factory that builds an AccountRepository. get() pulls a DataStore, AccountMapper and
 * OpenIdTokenMapper from their providers, then delegates through the static
 * provideAccountRepository to ContextModule. The providers are raw-typed, so if a provider yields
 * another type, the casts in get() throw ClassCastException only at call time.
 */
package app.di5;

import account.core.AccountMapper;
import account.core.OpenIdTokenMapper;

import com.ralnetra.meltaza.injection.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import login.account.AccountRepository;

import androidx.datastore.core.DataStore;

public final class AccountRepositoryFactory implements Factory {
    /**
     * Module whose provideAccountRepository method actually builds the repository; it is stored
     * here and not invoked until get().
     */
    private final ContextModule module;
    private final Provider dataStoreProvider;
    private final Provider accountMapperProvider;
    private final Provider openIdTokenMapperProvider;

    /**
     * By the casts in get(), dataStoreProvider gives the DataStore store, accountMapperProvider the AccountMapper,
     * and openIdTokenMapperProvider the OpenIdTokenMapper.
     */
    public AccountRepositoryFactory(ContextModule contextModule, Provider dataStoreProvider, Provider accountMapperProvider, Provider openIdTokenMapperProvider) {
        this.module = contextModule;
        this.dataStoreProvider = dataStoreProvider;
        this.accountMapperProvider = accountMapperProvider;
        this.openIdTokenMapperProvider = openIdTokenMapperProvider;
    }

    /**
     * Equivalent to calling the constructor with the same four arguments in the same order.
     */
    public static AccountRepositoryFactory create(ContextModule contextModule, Provider dataStoreProvider, Provider accountMapperProvider, Provider openIdTokenMapperProvider) {
        return new AccountRepositoryFactory(contextModule, dataStoreProvider, accountMapperProvider, openIdTokenMapperProvider);
    }

    public static AccountRepository provideAccountRepository(ContextModule contextModule, DataStore dataStore, AccountMapper accountMapper, OpenIdTokenMapper openIdTokenMapper) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null repository from this path.
        return Preconditions.checkNotNullFromProvides(contextModule.provideAccountRepository(dataStore, accountMapper, openIdTokenMapper));
    }

    @Override // javax.inject.Provider
    public AccountRepository get() {
        // No instance is cached here, so each call queries all three providers and invokes the
        // module again.
        return provideAccountRepository(this.module, (DataStore) this.dataStoreProvider.get(), (AccountMapper) this.accountMapperProvider.get(), (OpenIdTokenMapper) this.openIdTokenMapperProvider.get());
    }
}
