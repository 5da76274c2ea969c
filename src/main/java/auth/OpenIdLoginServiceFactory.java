/*
 * Each get() call asks the authenticator and OpenIdUtils providers for values and hands them to
 * the OpenIdLoginService constructor through newInstance. No instance is kept here, so whether the
 * authenticator is shared depends only on what its provider returns.
 */
package auth;

import app.di.factory.OpenIdUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an OpenIdLoginService from an authenticator and
 * OpenIdUtils.
 */
public final class OpenIdLoginServiceFactory implements Factory<OpenIdLoginService> {
    private final Provider<OpenIdAuthenticator> authenticatorProvider;
    private final Provider<OpenIdUtils> openIdUtilsProvider;

    /**
     * provider must yield the OpenIdAuthenticator and provider2 the OpenIdUtils; their generic
     * types differ, so swapping them fails at compile time.
     */
    public OpenIdLoginServiceFactory(Provider<OpenIdAuthenticator> provider, Provider<OpenIdUtils> provider2) {
        this.authenticatorProvider = provider;
        this.openIdUtilsProvider = provider2;
    }

    public static OpenIdLoginServiceFactory create(Provider<OpenIdAuthenticator> provider, Provider<OpenIdUtils> provider2) {
        return new OpenIdLoginServiceFactory(provider, provider2);
    }

    public static OpenIdLoginService newInstance(OpenIdAuthenticator openIdAuthenticator, OpenIdUtils openIdUtils) {
        return new OpenIdLoginService(openIdAuthenticator, openIdUtils);
    }

    @Override // javax.inject.Provider
    public OpenIdLoginService get() {
        return newInstance(this.authenticatorProvider.get(), this.openIdUtilsProvider.get());
    }
}
