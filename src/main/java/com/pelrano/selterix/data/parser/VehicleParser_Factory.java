/*
 * Dagger factory that builds a VehicleParser around a Gson instance; get resolves the provider and
 * forwards the result to newInstance.
 */
package com.pelrano.selterix.data.parser;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VehicleParser_Factory implements Factory<VehicleParser> {
  private final Provider<Gson> gsonProvider;

  public VehicleParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VehicleParser get() {
    // Builds a new parser on each call with whatever Gson the provider returns, and caches
    // nothing.
    return newInstance(gsonProvider.get());
  }

  public static VehicleParser_Factory create(Provider<Gson> gsonProvider) {
    return new VehicleParser_Factory(gsonProvider);
  }

  /**
   * Constructor path shared with get; it can also be called with a Gson already in hand.
   */
  public static VehicleParser newInstance(Gson gson) {
    return new VehicleParser(gson);
  }
}
