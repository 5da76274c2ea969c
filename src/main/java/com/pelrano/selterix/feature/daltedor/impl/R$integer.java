/*
 * Resource ids of integer type, all with type byte 0x0b, such as 0x7f0b0047 for
 * status_bar_notification_info_maxnum; the fields store the ids, not the integer values.
 */
package com.pelrano.selterix.feature.daltedor.impl;

public final class R$integer {
  public static int abc_config_activityDefaultDur = 0x7f0b0000;

  public static int abc_config_activityShortDur = 0x7f0b0001;

  public static int cancel_button_image_alpha = 0x7f0b0004;

  public static int config_tooltipAnimTime = 0x7f0b0005;

  public static int m3c_window_layout_in_display_cutout_mode = 0x7f0b0028;

  public static int status_bar_notification_info_maxnum = 0x7f0b0047;
}
