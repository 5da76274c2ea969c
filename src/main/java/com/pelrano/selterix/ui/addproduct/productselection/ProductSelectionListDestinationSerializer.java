/*
 * Supplies the kotlinx.serialization serializer for the ProductSelectionListDestination object,
 * built lazily on first request and then reused.
 */
package com.pelrano.selterix.ui.addproduct.productselection;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

@Serializable
final class ProductSelectionListDestinationSerializer {

  public static final ProductSelectionListDestinationSerializer INSTANCE = new ProductSelectionListDestinationSerializer();
  /**
   * PUBLICATION mode lets threads that race on first access each run createSerializer, but only
   * the first stored result is ever returned.
   */
  private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());

  private ProductSelectionListDestinationSerializer() {}

  private final KSerializer getLazySerializer() {return (KSerializer) lazySerializer.getValue();}

  public final KSerializer serializer() {return this.getLazySerializer();}

  private static final KSerializer createSerializer() {
    // ObjectSerializer writes no fields: it records this serial name with no class annotations and
    // returns INSTANCE when decoding.
    return new ObjectSerializer("com.pelrano.selterix.ui.addproduct.productselection.ProductSelectionListDestination", ProductSelectionListDestinationSerializer.INSTANCE, new Annotation[0]);
  }
}
