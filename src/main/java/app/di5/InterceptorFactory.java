package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import auth.RefreshTokenManager;

import okhttp3.Authenticator;

import javax.inject.Provider;

/**
 * apiClientProvider must yield a RefreshTokenManager; get() casts it before the module builds the
 * Authenticator.
 */
public final class InterceptorFactory implements Factory {
    private final CareeRestApiModule module;
    private final Provider apiClientProvider;

    public InterceptorFactory(CareeRestApiModule careeRestApiModule, Provider provider) {
        this.module = careeRestApiModule;
        this.apiClientProvider = provider;
    }

    public static InterceptorFactory create(CareeRestApiModule careeRestApiModule, Provider provider) {
        return new InterceptorFactory(careeRestApiModule, provider);
    }

    public static Authenticator provideInterceptor(CareeRestApiModule careeRestApiModule, RefreshTokenManager refreshTokenManager) {
        // The result comes from provideTokenAuthenticator; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(careeRestApiModule.provideTokenAuthenticator(refreshTokenManager));
    }

    @Override // javax.inject.Provider
    public Authenticator get() {
        return provideInterceptor(this.module, (RefreshTokenManager) this.apiClientProvider.get());
    }
}
