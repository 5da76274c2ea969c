/*
 * Supplies an OkHttp Authenticator through Dagger's Factory. get() pulls a RefreshTokenManager
 * from the provider and passes it, with the stored module, to provideAuthenticator, which lets the
 * module build the Authenticator and rejects a null result.
 */
package app.di5;

import com.ralnetra.meltaza.injection.CareeRestApiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import auth.RefreshTokenManager;

import okhttp3.Authenticator;

import javax.inject.Provider;

/**
 * refreshTokenManagerProvider must yield a RefreshTokenManager; get() casts it before the module builds the
 * Authenticator.
 */
public final class AuthenticatorFactory implements Factory {
    private final CareeRestApiModule module;
    private final Provider refreshTokenManagerProvider;

    public AuthenticatorFactory(CareeRestApiModule careeRestApiModule, Provider provider) {
        this.module = careeRestApiModule;
        this.refreshTokenManagerProvider = provider;
    }

    /**
     * Same as the constructor. Neither stores a result, so every get() asks both the provider and
     * the module again.
     */
    public static AuthenticatorFactory create(CareeRestApiModule careeRestApiModule, Provider provider) {
        return new AuthenticatorFactory(careeRestApiModule, provider);
    }

    /**
     * Static, so a caller that already holds a RefreshTokenManager can get the Authenticator
     * without a factory instance.
     */
    public static Authenticator provideAuthenticator(CareeRestApiModule careeRestApiModule, RefreshTokenManager refreshTokenManager) {
        // The result comes from provideTokenAuthenticator; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(careeRestApiModule.provideTokenAuthenticator(refreshTokenManager));
    }

    @Override // javax.inject.Provider
    public Authenticator get() {
        return provideAuthenticator(this.module, (RefreshTokenManager) this.refreshTokenManagerProvider.get());
    }
}
