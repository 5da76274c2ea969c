/*
 * Maps string resource names to the integer IDs the Android resource system uses to fetch
 * localized text, so callers hand a field to a getString-style lookup and never treat the number
 * as text. Every value here has package byte 0x7f and type byte 0x13, with the low 16 bits as the
 * entry index; for example 0x7f1302ec splits into 0x7f, 0x13 and entry 0x02ec, which is 748.
 * Fields appear in name order, and their IDs rise in that same order without being consecutive.
 */
package com.pelrano.selterix.shared.units.widget;

/**
 * As in the layout table, fields are static non-final ints read at run time rather than inlined,
 * so they cannot be switch case labels, and readers pick up whatever value the field holds when
 * they run.
 */
public final class R$string {
  /**
   * Type byte 0x13 differs from the 0x0d used for layouts, so entry 0x0008 exists both here and in
   * the layout table without clashing; an ID only means something together with the table it came
   * from.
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
   * The entry index jumps from 0x0022 to 0x0049 here, so a neighbouring field cannot be reached by
   * adding one to an ID.
   */
  public static int androidx_startup = 0x7f130049;

  public static int autofill = 0x7f13004e;

  public static int call_notification_answer_action = 0x7f130073;

  public static int call_notification_answer_video_action = 0x7f130074;

  public static int call_notification_decline_action = 0x7f130075;

  public static int call_notification_hang_up_action = 0x7f130076;

  public static int call_notification_incoming_text = 0x7f130077;

  public static int call_notification_ongoing_text = 0x7f130078;

  public static int call_notification_screening_text = 0x7f130079;

  public static int close_drawer = 0x7f1300f6;

  public static int close_sheet = 0x7f1300f7;

  public static int default_error_message = 0x7f130146;

  public static int default_popup_window_title = 0x7f130147;

  public static int dropdown_menu = 0x7f1301df;

  public static int in_progress = 0x7f1302ac;

  public static int indeterminate = 0x7f1302ad;

  /**
   * This block runs without gaps from entry 0x02ec to 0x0324, 57 fields in all; even so, lookups
   * should name the field rather than rely on that run staying contiguous.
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

  public static int m3c_dialog = 0x7f130310;

  public static int m3c_dropdown_menu_collapsed = 0x7f130311;

  public static int m3c_dropdown_menu_expanded = 0x7f130312;

  public static int m3c_dropdown_menu_toggle = 0x7f130313;

  public static int m3c_search_bar_search = 0x7f130314;

  public static int m3c_snackbar_dismiss = 0x7f130315;

  public static int m3c_suggestions_available = 0x7f130316;

  /**
   * The am and pm entries sit at 0x0317 and 0x0322, eleven apart, because placement follows name
   * order rather than meaning.
   */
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

  /**
   * not_selected at 0x03a0 and selected at 0x04d5 are 309 entries apart for the same reason, so
   * one paired label cannot be found by an offset from the other.
   */
  public static int not_selected = 0x7f1303a0;

  public static int range_end = 0x7f130477;

  public static int range_start = 0x7f130478;

  public static int search_menu_title = 0x7f1304be;

  public static int selected = 0x7f1304d5;

  public static int snackbar_pane_title = 0x7f13050e;

  /**
   * The three state labels take the consecutive entries 0x05a9, 0x05aa and 0x05ab only because
   * their names sort together, not through any rule the code relies on.
   */
  public static int state_empty = 0x7f1305a9;

  public static int state_off = 0x7f1305aa;

  public static int state_on = 0x7f1305ab;

  public static int status_bar_notification_info_overflow = 0x7f1305ac;

  public static int switch_role = 0x7f1305ea;

  public static int tab = 0x7f1305eb;

  public static int template_percent = 0x7f1305ee;

  public static int tooltip_description = 0x7f1305f3;

  /**
   * The last ID, 0x7f1305f4, has entry 0x05f4, which is 1524; that is the highest index listed,
   * not a count of the strings in this table.
   */
  public static int tooltip_label = 0x7f1305f4;
}
