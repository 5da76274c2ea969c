package app.di.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import config.ServerConfig;

/**
 * Dagger factory for ServerApi. get reads the ServerConfig provider on every call and builds a new
 * ServerApi each time.
 */
public final class ViewModelFactory implements Factory<ServerApi> {
  private final Provider<ServerConfig> provider;

  public ViewModelFactory(Provider<ServerConfig> provider) {
    this.provider = provider;
  }

  @Override
  public ServerApi get() {
    return newInstance(provider.get());
  }

  public static ViewModelFactory create(Provider<ServerConfig> provider) {
    return new ViewModelFactory(provider);
  }

  public static ServerApi newInstance(ServerConfig serverConfig) {
    return new ServerApi(serverConfig);
  }
}
