/*
 * Dagger factory that builds a JoinFamilyParser from AppResources; create stores the provider, and
 * get resolves it and then calls newInstance.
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
public final class JoinFamilyParser_Factory implements Factory<JoinFamilyParser> {
  private final Provider<AppResources> resProvider;

  public JoinFamilyParser_Factory(Provider<AppResources> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public JoinFamilyParser get() {
    // Resolves the provider on every call and returns a new parser rather than a cached one.
    return newInstance(resProvider.get());
  }

  public static JoinFamilyParser_Factory create(Provider<AppResources> resProvider) {
    return new JoinFamilyParser_Factory(resProvider);
  }

  /**
   * Direct construction path used by get.
   */
  public static JoinFamilyParser newInstance(AppResources res) {
    return new JoinFamilyParser(res);
  }
}
