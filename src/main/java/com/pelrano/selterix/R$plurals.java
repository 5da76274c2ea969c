/*
 * Holds int IDs for two plural resources under type byte 0x11.
 */
package com.pelrano.selterix;

public final class R$plurals {
  public static int chest_clip_plural = 0x7f110000;

  public static int mtrl_badge_content_description = 0x7f110001;
}
