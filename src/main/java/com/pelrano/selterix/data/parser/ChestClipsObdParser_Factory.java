/*
 * Dagger factory that builds a ChestClipsObdParser from a Clock: get resolves the provider and
 * passes the clock to newInstance, and create wraps a provider.
 */
package com.pelrano.selterix.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChestClipsObdParser_Factory implements Factory<ChestClipsObdParser> {
  private final Provider<Clock> clockProvider;

  public ChestClipsObdParser_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public ChestClipsObdParser get() {
    // Each call queries the provider and builds a new parser; nothing is cached here, even though
    // singleton scope is recorded.
    return newInstance(clockProvider.get());
  }

  public static ChestClipsObdParser_Factory create(Provider<Clock> clockProvider) {
    return new ChestClipsObdParser_Factory(clockProvider);
  }

  public static ChestClipsObdParser newInstance(Clock clock) {
    return new ChestClipsObdParser(clock);
  }
}
