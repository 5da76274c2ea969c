package app.di.factory;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<OpenIdPayloadParser> {
  @Override
  public OpenIdPayloadParser get() {
    return newInstance();
  }

  /**
   * Has no dependencies, so one shared factory is held by the holder class. get still builds a new
   * parser per call.
   */
  public static ServiceFactory create() {
    return ServiceFactoryHolder.instance();
  }

  public static OpenIdPayloadParser newInstance() {
    return new OpenIdPayloadParser();
  }

  private abstract static class ServiceFactoryHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    static ServiceFactory instance() {
      return INSTANCE;
    }
  }
}
