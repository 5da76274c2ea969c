/*
 * Dagger factory that builds an UnregisterDeviceParser from AppResources; create stores the
 * provider, and get resolves it before delegating to newInstance.
 */
package com.pelrano.selterix.data.parser;

import resources.AppResources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UnregisterDeviceParser_Factory implements Factory<UnregisterDeviceParser> {
  private final Provider<AppResources> resProvider;

  public UnregisterDeviceParser_Factory(Provider<AppResources> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public UnregisterDeviceParser get() {
    // The provider is queried on every call and a new parser is returned each time; any scoping
    // must come from whatever holds this factory.
    return newInstance(resProvider.get());
  }

  public static UnregisterDeviceParser_Factory create(Provider<AppResources> resProvider) {
    return new UnregisterDeviceParser_Factory(resProvider);
  }

  public static UnregisterDeviceParser newInstance(AppResources res) {
    return new UnregisterDeviceParser(res);
  }
}
