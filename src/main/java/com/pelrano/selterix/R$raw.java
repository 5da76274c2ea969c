/*
 * Maps each raw resource name to an int ID of the form 0x7f12NNNN, where the low 16 bits count
 * entries from zero in alphabetical name order.
 */
package com.pelrano.selterix;

/**
 * The fields are static but not final, so they are not compile-time constants and cannot serve as
 * switch case labels.
 */
public final class R$raw {
  /**
   * blank is entry 0, so each later ID is 0x7f120000 plus its alphabetical position; take_break,
   * the 30th name, ends at 0x7f12001d.
   */
  public static int blank = 0x7f120000;

  public static int child_alone_countdown_danger = 0x7f120001;

  public static int child_alone_countdown_warning = 0x7f120002;

  public static int child_in_car = 0x7f120003;

  public static int clip_open = 0x7f120004;

  public static int connecting_bassinet = 0x7f120005;

  public static int connecting_bassinet_night = 0x7f120006;

  public static int connecting_playard = 0x7f120007;

  public static int connecting_playard_night = 0x7f120008;

  public static int connecting_rocker = 0x7f120009;

  public static int connecting_rocker_night = 0x7f12000a;

  public static int connecting_soothing_handle = 0x7f12000b;

  public static int connecting_soothing_handle_night = 0x7f12000c;

  public static int connecting_swing = 0x7f12000d;

  public static int connecting_swing_night = 0x7f12000e;

  public static int critical = 0x7f12000f;

  public static int critical_temperature = 0x7f120010;

  public static int firebase_common_keep = 0x7f120011;

  public static int firebase_crashlytics_keep = 0x7f120012;

  public static int home_zensabex_countdown_orange = 0x7f120013;

  public static int home_zensabex_countdown_red = 0x7f120014;

  public static int home_zensabex_progress_orange = 0x7f120015;

  public static int home_zensabex_progress_red = 0x7f120016;

  public static int manufacturers = 0x7f120017;

  public static int medium = 0x7f120018;

  public static int player_animation = 0x7f120019;

  public static int progress_bar = 0x7f12001a;

  public static int spoken_notification_off = 0x7f12001b;

  /**
   * This name follows spoken_notification_off because "off" sorts before "on", giving it entry
   * 0x1c.
   */
  public static int spoken_notification_on = 0x7f12001c;

  public static int take_break = 0x7f12001d;
}
