/*
 * Supplies OpenIdPayloadParser instances to Dagger: create() returns one shared factory, and each
 * get() call builds a fresh parser through newInstance().
 */
package app.di.factory;

import dagger.internal.Factory;

public final class OpenIdPayloadParserFactory implements Factory<OpenIdPayloadParser> {
  @Override
  public OpenIdPayloadParser get() {
    return newInstance();
  }

  public static OpenIdPayloadParserFactory create() {
    return OpenIdPayloadParserFactoryHolder.instance();
  }

  public static OpenIdPayloadParser newInstance() {
    return new OpenIdPayloadParser();
  }

  private abstract static class OpenIdPayloadParserFactoryHolder {
    /**
     * The JVM initializes this holder class only on the first instance() call, so the shared
     * factory is created lazily and just once.
     */
    private static final OpenIdPayloadParserFactory INSTANCE = new OpenIdPayloadParserFactory();

    static OpenIdPayloadParserFactory instance() {
      return INSTANCE;
    }
  }
}
