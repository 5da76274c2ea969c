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
    private final Provider authInterceptorProvider;
    private final Provider authenticatorProvider;

    public SessionClientFactory(CareeRestApiModule module, Provider authInterceptorProvider, Provider authenticatorProvider) {
        this.module = module;
        this.authInterceptorProvider = authInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    public static SessionClientFactory create(CareeRestApiModule module, Provider authInterceptorProvider, Provider authenticatorProvider) {
        return new SessionClientFactory(module, authInterceptorProvider, authenticatorProvider);
    }

    public static OkHttpClient provideSessionClient(CareeRestApiModule module, AuthInterceptor authInterceptor, Authenticator authenticator) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpClient(authInterceptor, authenticator));
    }

    @Override // javax.inject.Provider
    public OkHttpClient get() {
        // authInterceptorProvider must yield the AuthInterceptor and authenticatorProvider the Authenticator; the
        // Providers are raw, so a swap is not caught at compile time.
        return provideSessionClient(this.module, (AuthInterceptor) this.authInterceptorProvider.get(), (Authenticator) this.authenticatorProvider.get());
    }
}
