package app.di.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import config.ServerConfig;

/**
 * Dagger factory for OpenIdCredentialsEncoder. get reads the ServerConfig provider on every call and builds a new
 * OpenIdCredentialsEncoder each time.
 */
public final class OpenIdCredentialsEncoderFactory implements Factory<OpenIdCredentialsEncoder> {
  private final Provider<ServerConfig> provider;

  public OpenIdCredentialsEncoderFactory(Provider<ServerConfig> provider) {
    this.provider = provider;
  }

  @Override
  public OpenIdCredentialsEncoder get() {
    return newInstance(provider.get());
  }

  public static OpenIdCredentialsEncoderFactory create(Provider<ServerConfig> provider) {
    return new OpenIdCredentialsEncoderFactory(provider);
  }

  public static OpenIdCredentialsEncoder newInstance(ServerConfig serverConfig) {
    return new OpenIdCredentialsEncoder(serverConfig);
  }
}
