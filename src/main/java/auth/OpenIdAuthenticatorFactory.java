/*
 * get() resolves a ServerConfig, an OpenIdPayloadParser and an AuthRestService.Api from the three
 * providers and passes them, in that order, to the OpenIdAuthenticator constructor through
 * newInstance. Nothing is cached, so each get() call builds a new authenticator and queries every
 * provider again.
 */
package auth;

import app.di.factory.OpenIdPayloadParser;

import com.ralnetra.meltaza.rest.endpoints.AuthRestService;

import dagger.internal.Factory;

import javax.inject.Provider;

import config.ServerConfig;

/**
 * Dagger factory that produces an OpenIdAuthenticator from config,
 * payload parser and REST API providers.
 */
public final class OpenIdAuthenticatorFactory implements Factory<OpenIdAuthenticator> {
    private final Provider<ServerConfig> serverConfigProvider;
    private final Provider<OpenIdPayloadParser> openIdPayloadParserProvider;
    private final Provider<AuthRestService.Api> authRestApiProvider;

    /**
     * Parameters are positional: provider must supply the config, provider2 the parser and
     * provider3 the REST API, matching the order newInstance expects.
     */
    public OpenIdAuthenticatorFactory(Provider<ServerConfig> provider, Provider<OpenIdPayloadParser> provider2, Provider<AuthRestService.Api> provider3) {
        this.serverConfigProvider = provider;
        this.openIdPayloadParserProvider = provider2;
        this.authRestApiProvider = provider3;
    }

    public static OpenIdAuthenticatorFactory create(Provider<ServerConfig> provider, Provider<OpenIdPayloadParser> provider2, Provider<AuthRestService.Api> provider3) {
        return new OpenIdAuthenticatorFactory(provider, provider2, provider3);
    }

    /**
     * Builds directly from concrete values without going through providers; get() routes through
     * this method.
     */
    public static OpenIdAuthenticator newInstance(ServerConfig serverConfig, OpenIdPayloadParser openIdPayloadParser, AuthRestService.Api api) {
        return new OpenIdAuthenticator(serverConfig, openIdPayloadParser, api);
    }

    @Override // javax.inject.Provider
    public OpenIdAuthenticator get() {
        return newInstance(this.serverConfigProvider.get(), this.openIdPayloadParserProvider.get(), this.authRestApiProvider.get());
    }
}
