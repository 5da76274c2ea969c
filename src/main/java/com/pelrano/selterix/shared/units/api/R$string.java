/*
 * Maps string names to int identifiers held in static fields that callers read by name, with no
 * methods or other state. Every value has the upper half 0x7f13, while every layout value starts
 * with 0x7f0d, so a string identifier never equals a layout identifier. Values rise with the
 * alphabetical order of the names, so each one is distinct.
 */
package com.pelrano.selterix.shared.units.api;

/**
 * As with the layout class, the class is final and its fields are static but not final, so reads
 * are not folded in as constants.
 */
public final class R$string {
  public static int abc_action_bar_home_description=0x7f130008;

  public static int abc_action_bar_up_description=0x7f130009;

  public static int abc_action_menu_overflow_description=0x7f13000a;

  public static int abc_action_mode_done=0x7f13000b;

  public static int abc_activity_chooser_view_see_all=0x7f13000c;

  public static int abc_activitychooserview_choose_application=0x7f13000d;

  public static int abc_capital_off=0x7f13000e;

  public static int abc_capital_on=0x7f13000f;

  public static int abc_menu_alt_shortcut_label=0x7f130010;

  public static int abc_menu_ctrl_shortcut_label=0x7f130011;

  public static int abc_menu_delete_shortcut_label=0x7f130012;

  public static int abc_menu_enter_shortcut_label=0x7f130013;

  public static int abc_menu_function_shortcut_label=0x7f130014;

  public static int abc_menu_meta_shortcut_label=0x7f130015;

  public static int abc_menu_shift_shortcut_label=0x7f130016;

  public static int abc_menu_space_shortcut_label=0x7f130017;

  public static int abc_menu_sym_shortcut_label=0x7f130018;

  public static int abc_prepend_shortcut_label=0x7f130019;

  public static int abc_search_hint=0x7f13001a;

  public static int abc_searchview_description_clear=0x7f13001b;

  public static int abc_searchview_description_query=0x7f13001c;

  public static int abc_searchview_description_search=0x7f13001d;

  public static int abc_searchview_description_submit=0x7f13001e;

  public static int abc_searchview_description_voice=0x7f13001f;

  public static int abc_shareactionprovider_share_with=0x7f130020;

  public static int abc_shareactionprovider_share_with_application=0x7f130021;

  /**
   * This field closes the consecutive run that begins at 0x0008 on the first field, covering 27
   * fields from 0x0008 through 0x0022.
   */
  public static int abc_toolbar_collapse_description=0x7f130022;

  public static int androidx_startup=0x7f130049;

  public static int call_notification_answer_action=0x7f130073;

  public static int call_notification_answer_video_action=0x7f130074;

  public static int call_notification_decline_action=0x7f130075;

  public static int call_notification_hang_up_action=0x7f130076;

  public static int call_notification_incoming_text=0x7f130077;

  public static int call_notification_ongoing_text=0x7f130078;

  public static int call_notification_screening_text=0x7f130079;

  public static int close_drawer=0x7f1300f6;

  public static int close_sheet=0x7f1300f7;

  public static int default_error_message=0x7f130146;

  public static int default_popup_window_title=0x7f130147;

  public static int dropdown_menu=0x7f1301df;

  public static int in_progress=0x7f1302ac;

  public static int indeterminate=0x7f1302ad;

  public static int navigation_menu=0x7f130393;

  public static int not_selected=0x7f1303a0;

  /**
   * range_end has the lower number, 0x7f130477, and range_start has 0x7f130478, because values
   * follow alphabetical name order rather than meaning; no numeric start-before-end relation
   * holds.
   */
  public static int range_end=0x7f130477;

  public static int range_start=0x7f130478;

  public static int search_menu_title=0x7f1304be;

  public static int selected=0x7f1304d5;

  public static int state_empty=0x7f1305a9;

  public static int state_off=0x7f1305aa;

  public static int state_on=0x7f1305ab;

  public static int status_bar_notification_info_overflow=0x7f1305ac;

  public static int switch_role=0x7f1305ea;

  public static int tab=0x7f1305eb;

  /**
   * This is the highest value in this class, 0x7f1305ee.
   */
  public static int template_percent=0x7f1305ee;
}
