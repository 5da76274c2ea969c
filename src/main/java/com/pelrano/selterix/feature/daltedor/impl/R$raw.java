/*
 * Holds one raw resource id, 0x7f12001a, which is type byte 0x12 and entry 0x001a.
 */
package com.pelrano.selterix.feature.daltedor.impl;

public final class R$raw {
  public static int progress_bar = 0x7f12001a;
}
