package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hh.E_2;
import hh.b_2;

import javax.inject.Provider;

import network.auth.AuthInterceptor;

/**
 * Builds the E_2 client from an AuthInterceptor and a b_2, both fetched from the providers on
 * every get().
 */
public final class SessionClientFactory implements Factory {
    private final CareeRestApiModule module;
    private final Provider authProvider;
    private final Provider interceptorProvider;

    public SessionClientFactory(CareeRestApiModule module, Provider authProvider, Provider interceptorProvider) {
        this.module = module;
        this.authProvider = authProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static SessionClientFactory create(CareeRestApiModule module, Provider authProvider, Provider interceptorProvider) {
        return new SessionClientFactory(module, authProvider, interceptorProvider);
    }

    public static E_2 provideSessionClient(CareeRestApiModule module, AuthInterceptor authInterceptor, b_2 interceptorChain) {
        return (E_2) Preconditions.checkNotNullFromProvides(module.provideHttpClient(authInterceptor, interceptorChain));
    }

    @Override // javax.inject.Provider
    public E_2 get() {
        // authProvider must yield the AuthInterceptor and interceptorProvider the b_2; the
        // Providers are raw, so a swap is not caught at compile time.
        return provideSessionClient(this.module, (AuthInterceptor) this.authProvider.get(), (b_2) this.interceptorProvider.get());
    }
}
