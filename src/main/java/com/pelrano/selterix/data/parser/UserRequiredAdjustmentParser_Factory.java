/*
 * Dagger factory that builds a UserRequiredAdjustmentParser around a Gson instance: get resolves
 * the Gson provider and passes the result to newInstance, and create wraps a provider.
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
public final class UserRequiredAdjustmentParser_Factory implements Factory<UserRequiredAdjustmentParser> {
  private final Provider<Gson> gsonProvider;

  public UserRequiredAdjustmentParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRequiredAdjustmentParser get() {
    // Each call resolves Gson again and builds a new parser; this class holds only the provider.
    return newInstance(gsonProvider.get());
  }

  public static UserRequiredAdjustmentParser_Factory create(Provider<Gson> gsonProvider) {
    return new UserRequiredAdjustmentParser_Factory(gsonProvider);
  }

  /**
   * Bypasses the provider and uses the given Gson.
   */
  public static UserRequiredAdjustmentParser newInstance(Gson gson) {
    return new UserRequiredAdjustmentParser(gson);
  }
}
