/*
 * Resource ids of string type. Each field stores an id with package byte 0x7f and type byte 0x13,
 * and the text itself is fetched from the Android resources by that id, so the same field can
 * yield different text per configuration while its number stays fixed. Names are in ASCII order
 * and values rise strictly with them, from abc_action_bar_home_description at entry 0x0008 to
 * try_again at 0x05f7. The fields are static but not final, so reads are never inlined and any
 * assignment is seen by every later reader.
 */
package com.pelrano.selterix.feature.daltedor.impl;

/**
 * Final, so no subclass can add or shadow ids, and it has only static members; code reads
 * R$string.name directly.
 */
public final class R$string {
  /**
   * The abc_ fields run without gaps from entry 0x0008 to 0x0022, 27 ids in all.
   */
  public static int abc_action_bar_home_description = 0x7f130008;

  public static int abc_action_bar_up_description = 0x7f130009;

  public static int abc_action_menu_overflow_description = 0x7f13000a;

  public static int abc_action_mode_done = 0x7f13000b;

  public static int abc_activity_chooser_view_see_all = 0x7f13000c;

  public static int abc_activitychooserview_choose_application = 0x7f13000d;

  public static int abc_capital_off = 0x7f13000e;

  public static int abc_capital_on = 0x7f13000f;

  /**
   * The abc_menu_*_shortcut_label group is sorted by its middle word, from alt at 0x0010 through
   * sym at 0x0018. abc_prepend_shortcut_label follows at 0x0019 because 'p' sorts after 'm'.
   */
  public static int abc_menu_alt_shortcut_label = 0x7f130010;

  public static int abc_menu_ctrl_shortcut_label = 0x7f130011;

  public static int abc_menu_delete_shortcut_label = 0x7f130012;

  public static int abc_menu_enter_shortcut_label = 0x7f130013;

  public static int abc_menu_function_shortcut_label = 0x7f130014;

  public static int abc_menu_meta_shortcut_label = 0x7f130015;

  public static int abc_menu_shift_shortcut_label = 0x7f130016;

  public static int abc_menu_space_shortcut_label = 0x7f130017;

  public static int abc_menu_sym_shortcut_label = 0x7f130018;

  public static int abc_prepend_shortcut_label = 0x7f130019;

  public static int abc_search_hint = 0x7f13001a;

  public static int abc_searchview_description_clear = 0x7f13001b;

  public static int abc_searchview_description_query = 0x7f13001c;

  public static int abc_searchview_description_search = 0x7f13001d;

  public static int abc_searchview_description_submit = 0x7f13001e;

  public static int abc_searchview_description_voice = 0x7f13001f;

  public static int abc_shareactionprovider_share_with = 0x7f130020;

  public static int abc_shareactionprovider_share_with_application = 0x7f130021;

  public static int abc_toolbar_collapse_description = 0x7f130022;

  /**
   * After the abc_ run the entries jump to 0x0049, so an id cannot be computed from a field's
   * position in this class.
   */
  public static int androidx_startup = 0x7f130049;

  public static int autofill = 0x7f13004e;

  /**
   * The seven call_notification_ ids are consecutive, 0x0073 through 0x0079, in name order.
   */
  public static int call_notification_answer_action = 0x7f130073;

  public static int call_notification_answer_video_action = 0x7f130074;

  public static int call_notification_decline_action = 0x7f130075;

  public static int call_notification_hang_up_action = 0x7f130076;

  public static int call_notification_incoming_text = 0x7f130077;

  public static int call_notification_ongoing_text = 0x7f130078;

  public static int call_notification_screening_text = 0x7f130079;

  public static int close_drawer = 0x7f1300f6;

  public static int close_sheet = 0x7f1300f7;

  public static int dashboard_no_child_assigned_devices_section_name = 0x7f130137;

  public static int date_picker_dialog_cancel = 0x7f130144;

  public static int date_picker_dialog_confirm = 0x7f130145;

  /**
   * default_error_message and default_popup_window_title are adjacent at 0x0146 and 0x0147, right
   * after the two date_picker_dialog_ ids at 0x0144 and 0x0145.
   */
  public static int default_error_message = 0x7f130146;

  public static int default_popup_window_title = 0x7f130147;

  public static int dropdown_menu = 0x7f1301df;

  public static int error = 0x7f1301ef;

  public static int height_picker_dialog_cancel = 0x7f13027b;

  public static int height_picker_dialog_confirm = 0x7f13027c;

  public static int height_picker_dialog_title = 0x7f13027d;

  public static int in_progress = 0x7f1302ac;

  public static int indeterminate = 0x7f1302ad;

  public static int invite_member_banner_dashboard_button = 0x7f1302b1;

  public static int invite_member_banner_dashboard_subtitle = 0x7f1302b2;

  public static int invite_member_banner_dashboard_title = 0x7f1302b3;

  /**
   * The m3c_ fields form the longest unbroken run, entries 0x02ec through 0x0324, 57 ids in all.
   */
  public static int m3c_bottom_sheet_collapse_description = 0x7f1302ec;

  public static int m3c_bottom_sheet_dismiss_description = 0x7f1302ed;

  public static int m3c_bottom_sheet_drag_handle_description = 0x7f1302ee;

  public static int m3c_bottom_sheet_expand_description = 0x7f1302ef;

  public static int m3c_bottom_sheet_pane_title = 0x7f1302f0;

  /**
   * Within that run, names with a shared stem sort by the next character. So
   * m3c_date_input_headline (0x02f1) comes before m3c_date_input_headline_description (0x02f2),
   * and the whole date_input group comes before date_picker.
   */
  public static int m3c_date_input_headline = 0x7f1302f1;

  public static int m3c_date_input_headline_description = 0x7f1302f2;

  public static int m3c_date_input_invalid_for_pattern = 0x7f1302f3;

  public static int m3c_date_input_invalid_not_allowed = 0x7f1302f4;

  public static int m3c_date_input_invalid_year_range = 0x7f1302f5;

  public static int m3c_date_input_label = 0x7f1302f6;

  public static int m3c_date_input_no_input_description = 0x7f1302f7;

  public static int m3c_date_input_title = 0x7f1302f8;

  public static int m3c_date_picker_headline = 0x7f1302f9;

  public static int m3c_date_picker_headline_description = 0x7f1302fa;

  public static int m3c_date_picker_navigate_to_year_description = 0x7f1302fb;

  public static int m3c_date_picker_no_selection_description = 0x7f1302fc;

  public static int m3c_date_picker_scroll_to_earlier_years = 0x7f1302fd;

  public static int m3c_date_picker_scroll_to_later_years = 0x7f1302fe;

  public static int m3c_date_picker_switch_to_calendar_mode = 0x7f1302ff;

  public static int m3c_date_picker_switch_to_day_selection = 0x7f130300;

  public static int m3c_date_picker_switch_to_input_mode = 0x7f130301;

  public static int m3c_date_picker_switch_to_next_month = 0x7f130302;

  public static int m3c_date_picker_switch_to_previous_month = 0x7f130303;

  public static int m3c_date_picker_switch_to_year_selection = 0x7f130304;

  public static int m3c_date_picker_title = 0x7f130305;

  public static int m3c_date_picker_today_description = 0x7f130306;

  public static int m3c_date_picker_year_picker_pane_title = 0x7f130307;

  /**
   * The m3c_date_range_input_ and m3c_date_range_picker_ fields come after every m3c_date_picker_
   * field because 'r' follows 'p', which puts the range ids at 0x0308 through 0x030f.
   */
  public static int m3c_date_range_input_invalid_range_input = 0x7f130308;

  public static int m3c_date_range_input_title = 0x7f130309;

  public static int m3c_date_range_picker_day_in_range = 0x7f13030a;

  public static int m3c_date_range_picker_end_headline = 0x7f13030b;

  public static int m3c_date_range_picker_scroll_to_next_month = 0x7f13030c;

  public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f13030d;

  public static int m3c_date_range_picker_start_headline = 0x7f13030e;

  public static int m3c_date_range_picker_title = 0x7f13030f;

  public static int m3c_dialog = 0x7f130310;

  public static int m3c_dropdown_menu_collapsed = 0x7f130311;

  public static int m3c_dropdown_menu_expanded = 0x7f130312;

  public static int m3c_dropdown_menu_toggle = 0x7f130313;

  public static int m3c_search_bar_search = 0x7f130314;

  public static int m3c_snackbar_dismiss = 0x7f130315;

  public static int m3c_suggestions_available = 0x7f130316;

  public static int m3c_time_picker_am = 0x7f130317;

  public static int m3c_time_picker_hour = 0x7f130318;

  /**
   * m3c_time_picker_hour_24h_suffix (0x0319) sorts before m3c_time_picker_hour_selection (0x031a)
   * because the digit '2' is below every letter.
   */
  public static int m3c_time_picker_hour_24h_suffix = 0x7f130319;

  public static int m3c_time_picker_hour_selection = 0x7f13031a;

  public static int m3c_time_picker_hour_suffix = 0x7f13031b;

  public static int m3c_time_picker_hour_text_field = 0x7f13031c;

  public static int m3c_time_picker_minute = 0x7f13031d;

  public static int m3c_time_picker_minute_selection = 0x7f13031e;

  public static int m3c_time_picker_minute_suffix = 0x7f13031f;

  public static int m3c_time_picker_minute_text_field = 0x7f130320;

  public static int m3c_time_picker_period_toggle_description = 0x7f130321;

  public static int m3c_time_picker_pm = 0x7f130322;

  public static int m3c_tooltip_long_press_label = 0x7f130323;

  public static int m3c_tooltip_pane_description = 0x7f130324;

  public static int navigation_menu = 0x7f130393;

  public static int network_connection_error_title = 0x7f130395;

  public static int network_error = 0x7f130396;

  public static int not_selected = 0x7f1303a0;

  public static int offline = 0x7f1303dd;

  public static int range_end = 0x7f130477;

  public static int range_start = 0x7f130478;

  public static int search_menu_title = 0x7f1304be;

  public static int selected = 0x7f1304d5;

  public static int settings_app_version = 0x7f1304dc;

  public static int snackbar_pane_title = 0x7f13050e;

  /**
   * state_empty, state_off and state_on are consecutive at 0x05a9 to 0x05ab.
   * status_bar_notification_info_overflow follows at 0x05ac because 'state' sorts before 'status'.
   */
  public static int state_empty = 0x7f1305a9;

  public static int state_off = 0x7f1305aa;

  public static int state_on = 0x7f1305ab;

  public static int status_bar_notification_info_overflow = 0x7f1305ac;

  /**
   * The fourteen support_text_ fields are consecutive from 0x05b0 to 0x05bd. support_text_default
   * lands between support_text_de and support_text_dk because a name that extends another sorts
   * right after it.
   */
  public static int support_text_at = 0x7f1305b0;

  public static int support_text_ca = 0x7f1305b1;

  public static int support_text_de = 0x7f1305b2;

  public static int support_text_default = 0x7f1305b3;

  public static int support_text_dk = 0x7f1305b4;

  public static int support_text_fi = 0x7f1305b5;

  public static int support_text_fr = 0x7f1305b6;

  public static int support_text_gb = 0x7f1305b7;

  public static int support_text_gl = 0x7f1305b8;

  public static int support_text_is = 0x7f1305b9;

  public static int support_text_it = 0x7f1305ba;

  public static int support_text_no = 0x7f1305bb;

  public static int support_text_se = 0x7f1305bc;

  public static int support_text_us = 0x7f1305bd;

  public static int switch_role = 0x7f1305ea;

  public static int tab = 0x7f1305eb;

  public static int template_percent = 0x7f1305ee;

  public static int tooltip_description = 0x7f1305f3;

  public static int tooltip_label = 0x7f1305f4;

  /**
   * try_again holds the highest id here, 0x7f1305f7, which is 2131953143 as a signed int; the 0x7f
   * top byte keeps every value in this class positive.
   */
  public static int try_again = 0x7f1305f7;
}
