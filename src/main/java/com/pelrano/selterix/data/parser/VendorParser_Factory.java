/*
 * Dagger factory that builds a VendorParser from an ImageResourceParser: create stores the
 * provider, and get resolves it and passes the result to newInstance.
 */
package com.pelrano.selterix.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VendorParser_Factory implements Factory<VendorParser> {
  private final Provider<ImageResourceParser> imageResourceParserProvider;

  public VendorParser_Factory(Provider<ImageResourceParser> imageResourceParserProvider) {
    this.imageResourceParserProvider = imageResourceParserProvider;
  }

  @Override
  public VendorParser get() {
    // The image resource parser is resolved on each call, so a new VendorParser is returned every
    // time, with no caching here.
    return newInstance(imageResourceParserProvider.get());
  }

  public static VendorParser_Factory create(
      Provider<ImageResourceParser> imageResourceParserProvider) {
    return new VendorParser_Factory(imageResourceParserProvider);
  }

  /**
   * Skips the provider and uses the given parser.
   */
  public static VendorParser newInstance(ImageResourceParser imageResourceParser) {
    return new VendorParser(imageResourceParser);
  }
}
