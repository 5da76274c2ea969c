/*
 * Dagger factory that builds an InviteToFamilyParser from AppResources: get resolves the resources
 * provider and passes the result to newInstance.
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
public final class InviteToFamilyParser_Factory implements Factory<InviteToFamilyParser> {
  private final Provider<AppResources> resProvider;

  public InviteToFamilyParser_Factory(Provider<AppResources> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public InviteToFamilyParser get() {
    // No parser is cached, so every call builds a new one with whatever the provider returns at
    // that moment.
    return newInstance(resProvider.get());
  }

  public static InviteToFamilyParser_Factory create(Provider<AppResources> resProvider) {
    return new InviteToFamilyParser_Factory(resProvider);
  }

  /**
   * Builds the parser directly from an AppResources already in hand, bypassing providers.
   */
  public static InviteToFamilyParser newInstance(AppResources res) {
    return new InviteToFamilyParser(res);
  }
}
