/*
 * Resource ids of interpolator type, with type byte 0x0c and entries 0x0000 to 0x0006 packed one
 * after another in name order; as in the other classes, the fields are mutable statics, not
 * inlined constants.
 */
package com.pelrano.selterix.feature.daltedor.impl;

public final class R$interpolator {
  public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0c0000;

  public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0c0001;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0c0002;

  public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0c0003;

  public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0c0004;

  public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0c0005;

  public static int fast_out_slow_in = 0x7f0c0006;
}
