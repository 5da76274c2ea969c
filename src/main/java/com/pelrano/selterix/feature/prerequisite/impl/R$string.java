/*
 * Maps string resource names to the integer ids that Android resource lookups expect, so feature
 * code can fetch localized text by id instead of by name. The class holds only static int fields
 * and no methods; a caller reads a field and passes its value to a lookup such as
 * Context.getString or Resources.getString, which returns the text for the current configuration.
 * Every value shares the upper 16 bits 0x7f13, and the fields are listed in ascending order of
 * value, each larger than the one above it. Because the fields are not final, each name is one
 * shared slot that any code in the same class loader could overwrite, changing it for every
 * reader.
 */
package com.pelrano.selterix.feature.prerequisite.impl;

/**
 * Being final, the class cannot be subclassed; it declares no constructor, so Java supplies a
 * public no-argument one, and an instance carries no state because every field is static and is
 * read through the class name.
 */
public final class R$string {
  /**
   * The fields are plain ints so they can go straight into Android APIs that take resource ids.
   * Since none is final, javac does not treat them as constant expressions: callers read the
   * current value at run time instead of having it copied into their own class files, and the
   * fields cannot serve as case labels in a switch, so code that branches on one of these ids
   * needs if/else comparisons.
   */
  public static int abc_action_bar_home_description = 0x7f130008;

  public static int abc_action_bar_up_description = 0x7f130009;

  public static int abc_action_menu_overflow_description = 0x7f13000a;

  public static int abc_action_mode_done = 0x7f13000b;

  public static int abc_activity_chooser_view_see_all = 0x7f13000c;

  public static int abc_activitychooserview_choose_application = 0x7f13000d;

  public static int abc_capital_off = 0x7f13000e;

  public static int abc_capital_on = 0x7f13000f;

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
   * Ids are not contiguous across the whole class, so one id must not be derived from another by
   * adding an offset: abc_toolbar_collapse_description above is 0x7f130022 and this field is
   * 0x7f130049, a step of 0x27, or 39, rather than 1.
   */
  public static int androidx_startup = 0x7f130049;

  public static int autofill = 0x7f13004e;

  public static int battery_optimization_permission_action = 0x7f13005f;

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
   * The 57 fields from here through m3c_tooltip_pane_description do run without gaps, from
   * 0x7f1302ec to 0x7f130324; the difference is 0x38, or 56, plus one for this first entry gives
   * 57. That run holds only for the values as they stand, so a loop that walks the range by
   * incrementing would break as soon as any value in it moved.
   */
  public static int m3c_bottom_sheet_collapse_description = 0x7f1302ec;

  public static int m3c_bottom_sheet_dismiss_description = 0x7f1302ed;

  public static int m3c_bottom_sheet_drag_handle_description = 0x7f1302ee;

  public static int m3c_bottom_sheet_expand_description = 0x7f1302ef;

  public static int m3c_bottom_sheet_pane_title = 0x7f1302f0;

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

  public static int m3c_date_range_input_invalid_range_input = 0x7f130308;

  public static int m3c_date_range_input_title = 0x7f130309;

  public static int m3c_date_range_picker_day_in_range = 0x7f13030a;

  public static int m3c_date_range_picker_end_headline = 0x7f13030b;

  public static int m3c_date_range_picker_scroll_to_next_month = 0x7f13030c;

  public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f13030d;

  public static int m3c_date_range_picker_start_headline = 0x7f13030e;

  public static int m3c_date_range_picker_title = 0x7f13030f;

  /**
   * Order follows the names alphabetically, not what the texts are for, so m3c_dialog sits between
   * the date range picker and dropdown menu fields and takes the next value, 0x7f130310.
   */
  public static int m3c_dialog = 0x7f130310;

  public static int m3c_dropdown_menu_collapsed = 0x7f130311;

  public static int m3c_dropdown_menu_expanded = 0x7f130312;

  public static int m3c_dropdown_menu_toggle = 0x7f130313;

  public static int m3c_search_bar_search = 0x7f130314;

  public static int m3c_snackbar_dismiss = 0x7f130315;

  public static int m3c_suggestions_available = 0x7f130316;

  public static int m3c_time_picker_am = 0x7f130317;

  public static int m3c_time_picker_hour = 0x7f130318;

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

  /**
   * The permissions group that starts here is also contiguous, 59 fields from 0x7f1303e9 up to
   * permissions_title at 0x7f130423, since 0x423 minus 0x3e9 is 0x3a, or 58, plus one. Most topics
   * in it have _title and _description names, and several add _action, _issue_description or
   * _step_ names; a screen showing a topic must pick each text by its own field, not by its
   * position in the run.
   */
  public static int permissions_background_location_action_allow = 0x7f1303e9;

  public static int permissions_background_location_action_missing_location = 0x7f1303ea;

  public static int permissions_background_location_action_settings = 0x7f1303eb;

  public static int permissions_background_location_description = 0x7f1303ec;

  public static int permissions_background_location_explanation_description = 0x7f1303ed;

  public static int permissions_background_location_missing_location_description = 0x7f1303ee;

  public static int permissions_background_location_title = 0x7f1303ef;

  public static int permissions_battery_optimisation_description = 0x7f1303f0;

  public static int permissions_battery_optimisation_issue_description = 0x7f1303f1;

  public static int permissions_battery_optimisation_title = 0x7f1303f2;

  public static int permissions_bluetooth_action = 0x7f1303f3;

  public static int permissions_bluetooth_action_missing_nearby_devices = 0x7f1303f4;

  public static int permissions_bluetooth_blocked_description = 0x7f1303f5;

  public static int permissions_bluetooth_description = 0x7f1303f6;

  public static int permissions_bluetooth_issue_description = 0x7f1303f7;

  public static int permissions_bluetooth_title = 0x7f1303f8;

  public static int permissions_description = 0x7f1303f9;

  public static int permissions_item_action_go_to_settings = 0x7f1303fa;

  public static int permissions_location_action = 0x7f1303fb;

  public static int permissions_location_coarse_only_description = 0x7f1303fc;

  public static int permissions_location_description = 0x7f1303fd;

  /**
   * This is a second description under the location topic beside permissions_location_description;
   * nothing in this class chooses between the two, so that choice rests entirely with the code
   * that reads these ids.
   */
  public static int permissions_location_description_12_android = 0x7f1303fe;

  public static int permissions_location_explanation_description = 0x7f1303ff;

  public static int permissions_location_issue_description = 0x7f130400;

  public static int permissions_location_step_allow = 0x7f130401;

  public static int permissions_location_step_location = 0x7f130402;

  public static int permissions_location_step_permissions = 0x7f130403;

  public static int permissions_location_step_precise = 0x7f130404;

  public static int permissions_location_step_return = 0x7f130405;

  public static int permissions_location_step_start = 0x7f130406;

  public static int permissions_location_step_start_settings = 0x7f130407;

  public static int permissions_location_steps_title = 0x7f130408;

  public static int permissions_location_title = 0x7f130409;

  public static int permissions_nearby_devices_action = 0x7f13040a;

  public static int permissions_nearby_devices_action_settings = 0x7f13040b;

  public static int permissions_nearby_devices_description = 0x7f13040c;

  public static int permissions_nearby_devices_explanation_description = 0x7f13040d;

  public static int permissions_nearby_devices_issue_description = 0x7f13040e;

  public static int permissions_nearby_devices_step_allow = 0x7f13040f;

  public static int permissions_nearby_devices_step_nearby = 0x7f130410;

  public static int permissions_nearby_devices_step_permissions = 0x7f130411;

  public static int permissions_nearby_devices_step_return = 0x7f130412;

  public static int permissions_nearby_devices_step_start_settings = 0x7f130413;

  public static int permissions_nearby_devices_steps_title = 0x7f130414;

  public static int permissions_nearby_devices_title = 0x7f130415;

  public static int permissions_notifications_description = 0x7f130416;

  public static int permissions_notifications_issue_description = 0x7f130417;

  public static int permissions_notifications_issue_description_12_android = 0x7f130418;

  public static int permissions_notifications_title = 0x7f130419;

  public static int permissions_onboarding_action_continue = 0x7f13041a;

  public static int permissions_onboarding_critical_notifications_action_allow = 0x7f13041b;

  public static int permissions_onboarding_critical_notifications_action_go_to_notifications = 0x7f13041c;

  public static int permissions_onboarding_notifications_action_allow = 0x7f13041d;

  public static int permissions_schedule_exact_alarm_action = 0x7f13041e;

  public static int permissions_schedule_exact_alarm_description = 0x7f13041f;

  public static int permissions_schedule_exact_alarm_disabled_battery_optimisation_description = 0x7f130420;

  public static int permissions_schedule_exact_alarm_issue_description = 0x7f130421;

  public static int permissions_schedule_exact_alarm_title = 0x7f130422;

  public static int permissions_title = 0x7f130423;

  /**
   * Alphabetical order puts range_end at 0x7f130477 just before range_start at 0x7f130478, so the
   * lower id here does not mean the earlier end of a range.
   */
  public static int range_end = 0x7f130477;

  public static int range_start = 0x7f130478;

  public static int request_notification_permission_enable = 0x7f130497;

  public static int search_menu_title = 0x7f1304be;

  public static int selected = 0x7f1304d5;

  public static int settings_app_version = 0x7f1304dc;

  public static int snackbar_pane_title = 0x7f13050e;

  public static int state_empty = 0x7f1305a9;

  public static int state_off = 0x7f1305aa;

  public static int state_on = 0x7f1305ab;

  public static int status_bar_notification_info_overflow = 0x7f1305ac;

  /**
   * The 14 support_text_ fields occupy 0x7f1305b0 through 0x7f1305bd without a gap: 0xbd minus
   * 0xb0 is 0xd, or 13, plus one. Their suffixes are used as they stand; a caller that picks one
   * of these from a suffix string needs its own explicit mapping to the fields, since Java offers
   * no lookup of a field by a computed name short of reflection.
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
   * This field holds the largest value in the class, 0x7f1305f7, so the ids here span from
   * abc_action_bar_home_description at 0x7f130008 to this one, a difference of 0x5ef, or 1519,
   * while the class declares only 206 fields; a value falling inside that span is therefore no
   * proof that it names one of these strings.
   */
  public static int try_again = 0x7f1305f7;
}
