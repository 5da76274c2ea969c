package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import network.auth.AuthInterceptor;

/**
 * Builds the OkHttpClient client from an AuthInterceptor and a Authenticator, both fetched from the providers on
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

    public static OkHttpClient provideSessionClient(CareeRestApiModule module, AuthInterceptor authInterceptor, Authenticator interceptorChain) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpClient(authInterceptor, interceptorChain));
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        // authProvider must yield the AuthInterceptor and interceptorProvider the Authenticator; the
        // Providers are raw, so a swap is not caught at compile time.
        return provideSessionClient(this.module, (AuthInterceptor) this.authProvider.get(), (Authenticator) this.interceptorProvider.get());
    }
}
