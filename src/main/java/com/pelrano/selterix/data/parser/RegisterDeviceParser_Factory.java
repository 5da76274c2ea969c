/*
 * Dagger factory that builds a RegisterDeviceParser from AppResources: get resolves the provider
 * and forwards it to newInstance, and create wraps a provider in a new factory.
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
public final class RegisterDeviceParser_Factory implements Factory<RegisterDeviceParser> {
  private final Provider<AppResources> resProvider;

  public RegisterDeviceParser_Factory(Provider<AppResources> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public RegisterDeviceParser get() {
    // Nothing is cached, so each call returns a distinct parser instance.
    return newInstance(resProvider.get());
  }

  public static RegisterDeviceParser_Factory create(Provider<AppResources> resProvider) {
    return new RegisterDeviceParser_Factory(resProvider);
  }

  /**
   * Builds a parser from an AppResources already in hand.
   */
  public static RegisterDeviceParser newInstance(AppResources res) {
    return new RegisterDeviceParser(res);
  }
}
