/*
 * Dagger factory that builds a DismissChildLeftBehindParser from a ResourceProvider. get resolves
 * the provider and delegates to newInstance, the same constructor path a caller takes when it
 * already holds a ResourceProvider.
 */
package com.pelrano.selterix.data.parser;

import app.resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies DismissChildLeftBehindParser with ResourceProvider that are resolved on each get call. The
 * factory itself holds no parser instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DismissChildLeftBehindParser_Factory implements Factory<DismissChildLeftBehindParser> {
  private final Provider<ResourceProvider> resProvider;

  public DismissChildLeftBehindParser_Factory(Provider<ResourceProvider> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public DismissChildLeftBehindParser get() {
    return newInstance(resProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get runs.
   */
  public static DismissChildLeftBehindParser_Factory create(Provider<ResourceProvider> resProvider) {
    return new DismissChildLeftBehindParser_Factory(resProvider);
  }

  /**
   * Skips the provider and builds a parser directly from the given ResourceProvider; get reaches
   * the constructor only through here.
   */
  public static DismissChildLeftBehindParser newInstance(ResourceProvider res) {
    return new DismissChildLeftBehindParser(res);
  }
}
