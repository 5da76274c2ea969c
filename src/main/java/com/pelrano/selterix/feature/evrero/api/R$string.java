/*
 * Maps each string name to an int id in a public static field, with no methods, so a caller reads
 * the field and passes its number to a string lookup that takes an id. All values share the high
 * half 0x7f13. The fields are listed in alphabetical name order, and the low half strictly rises
 * with that order, which also means no two fields carry the same id. Because none is final, each
 * read happens at run time, none can be a switch case label, and any assignment to a field is seen
 * by every later reader.
 */
package com.pelrano.selterix.feature.evrero.api;

public final class R$string {
  /**
   * The abc_ group fills low halves 0x0008 through 0x0022 with no gap, 27 fields for 27
   * consecutive values. Within this run, a field's id is 0x7f130008 plus its zero-based index.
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
   * After abc_toolbar_collapse_description at 0x0022 the low half jumps to 0x0049 and then to
   * 0x004e, so neighbouring fields here are not one apart.
   */
  public static int androidx_startup = 0x7f130049;

  public static int autofill = 0x7f13004e;

  /**
   * The seven call_notification_ fields are consecutive, from 0x0073 through 0x0079.
   */
  public static int call_notification_answer_action = 0x7f130073;

  public static int call_notification_answer_video_action = 0x7f130074;

  public static int call_notification_decline_action = 0x7f130075;

  public static int call_notification_hang_up_action = 0x7f130076;

  public static int call_notification_incoming_text = 0x7f130077;

  public static int call_notification_ongoing_text = 0x7f130078;

  public static int call_notification_screening_text = 0x7f130079;

  /**
   * close_drawer and close_sheet, the cry_detection_card_ trio and the default_ pair each form a
   * short consecutive run (0x00f6 to 0x00f7, 0x012b to 0x012d, 0x0146 to 0x0147), with gaps
   * between the runs.
   */
  public static int close_drawer = 0x7f1300f6;

  public static int close_sheet = 0x7f1300f7;

  public static int cry_detection_card_cry_detection_off = 0x7f13012b;

  public static int cry_detection_card_cry_detection_on = 0x7f13012c;

  public static int cry_detection_card_title = 0x7f13012d;

  public static int default_error_message = 0x7f130146;

  public static int default_popup_window_title = 0x7f130147;

  public static int dropdown_menu = 0x7f1301df;

  /**
   * The three fields with this long prefix sit at 0x0263, 0x0264 and 0x0265. The next field,
   * in_progress, leaps to 0x02ac.
   */
  public static int google_assistant_shortcuts_available_soothing_handle_action = 0x7f130263;

  public static int google_assistant_shortcuts_available_soothing_handle_description = 0x7f130264;

  public static int google_assistant_shortcuts_available_soothing_handle_title = 0x7f130265;

  public static int in_progress = 0x7f1302ac;

  public static int indeterminate = 0x7f1302ad;

  /**
   * The m3c_ group is the longest unbroken run: 57 fields at low halves 0x02ec through 0x0324, one
   * value per field with nothing skipped (0x0324 minus 0x02ec is 0x38, that is 56, plus one).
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

  /**
   * Between the m3c_ run and the soothing_handle_ fields the ids are sparse. For example,
   * navigation_menu is at 0x0393 and not_selected at 0x03a0, thirteen apart.
   */
  public static int navigation_menu = 0x7f130393;

  public static int not_selected = 0x7f1303a0;

  public static int range_end = 0x7f130477;

  public static int range_start = 0x7f130478;

  public static int search_menu_title = 0x7f1304be;

  public static int selected = 0x7f1304d5;

  public static int snackbar_pane_title = 0x7f13050e;

  /**
   * The soothing_handle_ fields run from 0x0512 to 0x0590 but not densely. Their low halves climb
   * with the names and skip values, so the group holds fewer fields than the width of its range.
   */
  public static int soothing_handle_custom_scene_category_entertaining = 0x7f130512;

  public static int soothing_handle_custom_scene_category_none = 0x7f130513;

  public static int soothing_handle_custom_scene_category_soothing = 0x7f130514;

  /**
   * The light_effect_ fields span 0x0530 to 0x053c, thirteen values, but hold only twelve fields:
   * mist at 0x0536 is followed by prefix at 0x0538, skipping 0x0537.
   */
  public static int soothing_handle_light_effect_bounce = 0x7f130530;

  public static int soothing_handle_light_effect_campfire = 0x7f130531;

  public static int soothing_handle_light_effect_cascade = 0x7f130532;

  public static int soothing_handle_light_effect_flow = 0x7f130533;

  public static int soothing_handle_light_effect_glitter = 0x7f130534;

  public static int soothing_handle_light_effect_halo = 0x7f130535;

  public static int soothing_handle_light_effect_mist = 0x7f130536;

  public static int soothing_handle_light_effect_prefix = 0x7f130538;

  public static int soothing_handle_light_effect_pulse = 0x7f130539;

  public static int soothing_handle_light_effect_sync_with_sound = 0x7f13053a;

  public static int soothing_handle_light_effect_twinkle = 0x7f13053b;

  public static int soothing_handle_light_effect_waterfall = 0x7f13053c;

  /**
   * light_off sits at 0x053d and the palette run begins at 0x053f, skipping 0x053e. The eight
   * palette fields then fill 0x053f through 0x0546 with no gap.
   */
  public static int soothing_handle_light_off = 0x7f13053d;

  public static int soothing_handle_light_palette_carnival = 0x7f13053f;

  public static int soothing_handle_light_palette_high_contrast = 0x7f130540;

  public static int soothing_handle_light_palette_meadow = 0x7f130541;

  public static int soothing_handle_light_palette_ocean = 0x7f130542;

  public static int soothing_handle_light_palette_party = 0x7f130543;

  public static int soothing_handle_light_palette_rainbow = 0x7f130544;

  public static int soothing_handle_light_palette_rose = 0x7f130545;

  public static int soothing_handle_light_palette_sunset = 0x7f130546;

  /**
   * The player_ fields break into small runs: the five player_controls_ fields at 0x0551 to
   * 0x0555, duration at 0x0559, the night_light pair at 0x055c and 0x055d, and the timer pair at
   * 0x0561 and 0x0562.
   */
  public static int soothing_handle_player_controls_cry_detection_off = 0x7f130551;

  public static int soothing_handle_player_controls_cry_detection_on = 0x7f130552;

  public static int soothing_handle_player_controls_cry_detection_title = 0x7f130553;

  public static int soothing_handle_player_controls_motion = 0x7f130554;

  public static int soothing_handle_player_controls_night_light = 0x7f130555;

  public static int soothing_handle_player_duration_5_minutes = 0x7f130559;

  public static int soothing_handle_player_night_light_off = 0x7f13055c;

  public static int soothing_handle_player_night_light_on = 0x7f13055d;

  public static int soothing_handle_player_timer_still_runs_description = 0x7f130561;

  public static int soothing_handle_player_timer_still_runs_title = 0x7f130562;

  /**
   * predefine_scene_name_unknown at 0x0570 is followed by the preset_ fields from 0x0572. From
   * there the preset_ and song_ fields run on without a break up to soothing_playlist at 0x058b.
   */
  public static int soothing_handle_predefine_scene_name_unknown = 0x7f130570;

  public static int soothing_handle_preset_light_mode_palette = 0x7f130572;

  public static int soothing_handle_preset_light_mode_uniform_color = 0x7f130573;

  public static int soothing_handle_preset_sound_mode_ambient = 0x7f130574;

  public static int soothing_handle_preset_sound_mode_entertaining = 0x7f130575;

  public static int soothing_handle_preset_sound_mode_soothing = 0x7f130576;

  public static int soothing_handle_song_ants_go_marching = 0x7f130577;

  public static int soothing_handle_song_bingo = 0x7f130578;

  public static int soothing_handle_song_birds = 0x7f130579;

  public static int soothing_handle_song_bongos = 0x7f13057a;

  public static int soothing_handle_song_brahms_lullaby = 0x7f13057b;

  public static int soothing_handle_song_chimes = 0x7f13057c;

  public static int soothing_handle_song_cricket = 0x7f13057d;

  public static int soothing_handle_song_dryer = 0x7f13057e;

  public static int soothing_handle_song_entertining_playlist = 0x7f13057f;

  public static int soothing_handle_song_fan = 0x7f130580;

  public static int soothing_handle_song_minuet_in_g = 0x7f130581;

  public static int soothing_handle_song_mocking_bird = 0x7f130582;

  public static int soothing_handle_song_mulberry_bush = 0x7f130583;

  public static int soothing_handle_song_noise = 0x7f130584;

  public static int soothing_handle_song_off = 0x7f130585;

  public static int soothing_handle_song_old_mac_donald = 0x7f130586;

  public static int soothing_handle_song_rain = 0x7f130587;

  public static int soothing_handle_song_river = 0x7f130588;

  public static int soothing_handle_song_rock_a_bye_baby = 0x7f130589;

  public static int soothing_handle_song_shh = 0x7f13058a;

  public static int soothing_handle_song_soothing_playlist = 0x7f13058b;

  /**
   * soothing_handle_song_spider takes 0x058d, so 0x058c is skipped between it and
   * soothing_playlist. The song_ fields therefore number 25 across a range of 26 values.
   */
  public static int soothing_handle_song_spider = 0x7f13058d;

  public static int soothing_handle_song_train = 0x7f13058e;

  public static int soothing_handle_song_twinkle_twinkle_little_star = 0x7f13058f;

  public static int soothing_handle_song_waves = 0x7f130590;

  /**
   * The state_ trio and status_bar_notification_info_overflow are consecutive, from 0x05a9 through
   * 0x05ac.
   */
  public static int state_empty = 0x7f1305a9;

  public static int state_off = 0x7f1305aa;

  public static int state_on = 0x7f1305ab;

  public static int status_bar_notification_info_overflow = 0x7f1305ac;

  /**
   * The six swing_motion_options_ fields span 0x05cd to 0x05d6 with gaps, at 0x05cd, 0x05d0,
   * 0x05d1, 0x05d2, 0x05d5 and 0x05d6.
   */
  public static int swing_motion_options_blooming_flower = 0x7f1305cd;

  public static int swing_motion_options_floating_feather = 0x7f1305d0;

  public static int swing_motion_options_off = 0x7f1305d1;

  public static int swing_motion_options_over_the_rainbow = 0x7f1305d2;

  public static int swing_motion_options_rising_star = 0x7f1305d5;

  public static int swing_motion_options_sunrise_sunset = 0x7f1305d6;

  /**
   * The remaining fields keep rising to the last one, tooltip_label at 0x05f4, which is the
   * largest value in the class.
   */
  public static int switch_role = 0x7f1305ea;

  public static int tab = 0x7f1305eb;

  public static int template_percent = 0x7f1305ee;

  public static int tooltip_description = 0x7f1305f3;

  public static int tooltip_label = 0x7f1305f4;
}
