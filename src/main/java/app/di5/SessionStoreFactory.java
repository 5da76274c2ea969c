package app.di5;

import account.core.AccountMapper;
import account.core.OpenIdTokenMapper;

import com.ralnetra.meltaza.injection.ContextModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import login.account.AccountRepository;

import androidx.datastore.core.DataStore;

public final class SessionStoreFactory implements Factory {
    private final ContextModule module;
    private final Provider contextProvider;
    private final Provider tokenProvider;
    private final Provider clockProvider;

    /**
     * By the casts in get(), contextProvider gives the DataStore store, tokenProvider the AccountMapper,
     * and clockProvider the OpenIdTokenMapper.
     */
    public SessionStoreFactory(ContextModule contextModule, Provider contextProvider, Provider tokenProvider, Provider clockProvider) {
        this.module = contextModule;
        this.contextProvider = contextProvider;
        this.tokenProvider = tokenProvider;
        this.clockProvider = clockProvider;
    }

    public static SessionStoreFactory create(ContextModule contextModule, Provider contextProvider, Provider tokenProvider, Provider clockProvider) {
        return new SessionStoreFactory(contextModule, contextProvider, tokenProvider, clockProvider);
    }

    public static AccountRepository provideSessionStore(ContextModule contextModule, DataStore dataStore, AccountMapper accountMapper, OpenIdTokenMapper openIdTokenMapper) {
        // A null AccountRepository from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(contextModule.provideAccountRepository(dataStore, accountMapper, openIdTokenMapper));
    }

    @Override // javax.inject.Provider
    public AccountRepository get() {
        return provideSessionStore(this.module, (DataStore) this.contextProvider.get(), (AccountMapper) this.tokenProvider.get(), (OpenIdTokenMapper) this.clockProvider.get());
    }
}
