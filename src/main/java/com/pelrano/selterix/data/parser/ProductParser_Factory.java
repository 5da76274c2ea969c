/*
 * Dagger factory that assembles a ProductParser from three collaborators: an image parser, a
 * document parser and a vendor parser. create only stores the three providers. get resolves each
 * one and hands the results to newInstance, which passes them to the constructor in the same
 * order.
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
public final class ProductParser_Factory implements Factory<ProductParser> {
  private final Provider<ProductImageParser> productImageParserProvider;

  private final Provider<ProductDocumentParser> productDocumentParserProvider;

  private final Provider<VendorParser> vendorParserProvider;

  public ProductParser_Factory(Provider<ProductImageParser> productImageParserProvider,
      Provider<ProductDocumentParser> productDocumentParserProvider,
      Provider<VendorParser> vendorParserProvider) {
    this.productImageParserProvider = productImageParserProvider;
    this.productDocumentParserProvider = productDocumentParserProvider;
    this.vendorParserProvider = vendorParserProvider;
  }

  @Override
  public ProductParser get() {
    // Arguments are evaluated left to right, so the image, document and vendor providers are
    // resolved in that order on each call. If one throws, the later ones are not resolved.
    return newInstance(productImageParserProvider.get(), productDocumentParserProvider.get(), vendorParserProvider.get());
  }

  public static ProductParser_Factory create(
      Provider<ProductImageParser> productImageParserProvider,
      Provider<ProductDocumentParser> productDocumentParserProvider,
      Provider<VendorParser> vendorParserProvider) {
    return new ProductParser_Factory(productImageParserProvider, productDocumentParserProvider, vendorParserProvider);
  }

  public static ProductParser newInstance(ProductImageParser productImageParser,
      ProductDocumentParser productDocumentParser, VendorParser vendorParser) {
    return new ProductParser(productImageParser, productDocumentParser, vendorParser);
  }
}
