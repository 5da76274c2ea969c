package com.pelrano.selterix.feature.evrero.impl;

public final class R {
  public static final class string {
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

    public static int androidx_startup = 0x7f130049;

    public static int autofill = 0x7f13004e;

    public static int bassinet_tutorial_button = 0x7f13004f;

    public static int bassinet_tutorial_button_finish = 0x7f130050;

    public static int bassinet_tutorial_page_1_description = 0x7f130051;

    public static int bassinet_tutorial_page_1_title = 0x7f130052;

    public static int bassinet_tutorial_page_2_description = 0x7f130053;

    public static int bassinet_tutorial_page_2_title = 0x7f130054;

    public static int bassinet_tutorial_page_3_description = 0x7f130055;

    public static int bassinet_tutorial_page_3_title = 0x7f130056;

    public static int bassinet_tutorial_page_4_description = 0x7f130057;

    public static int bassinet_tutorial_page_4_title = 0x7f130058;

    public static int bassinet_tutorial_page_5_description = 0x7f130059;

    public static int bassinet_tutorial_page_5_title = 0x7f13005a;

    public static int bassinet_tutorial_settings_title = 0x7f13005b;

    public static int bassinet_tutorial_skip = 0x7f13005c;

    public static int call_notification_answer_action = 0x7f130073;

    public static int call_notification_answer_video_action = 0x7f130074;

    public static int call_notification_decline_action = 0x7f130075;

    public static int call_notification_hang_up_action = 0x7f130076;

    public static int call_notification_incoming_text = 0x7f130077;

    public static int call_notification_ongoing_text = 0x7f130078;

    public static int call_notification_screening_text = 0x7f130079;

    public static int close_drawer = 0x7f1300f6;

    public static int close_sheet = 0x7f1300f7;

    public static int common_google_play_services_unknown_issue = 0x7f130101;

    public static int continue_button = 0x7f130122;

    public static int cry_detection_card_cry_detection_off = 0x7f13012b;

    public static int cry_detection_card_cry_detection_on = 0x7f13012c;

    public static int cry_detection_card_title = 0x7f13012d;

    public static int dashboard_favorite_scenes_title = 0x7f130136;

    public static int dashboard_no_child_assigned_devices_section_name = 0x7f130137;

    public static int date_picker_dialog_cancel = 0x7f130144;

    public static int date_picker_dialog_confirm = 0x7f130145;

    public static int default_error_message = 0x7f130146;

    public static int default_popup_window_title = 0x7f130147;

    public static int discover_bassinet_continue_button = 0x7f13019d;

    public static int discover_bassinet_found_multiple_subtitle = 0x7f13019e;

    public static int discover_bassinet_found_multiple_title = 0x7f13019f;

    public static int discover_bassinet_found_title = 0x7f1301a0;

    public static int discover_bassinet_help_button = 0x7f1301a1;

    public static int discover_bassinet_not_found_subtitle = 0x7f1301a2;

    public static int discover_bassinet_not_found_title = 0x7f1301a3;

    public static int discover_bassinet_remote_request_failed_subtitle_android = 0x7f1301a4;

    public static int discover_bassinet_remote_request_failed_title_android = 0x7f1301a5;

    public static int discover_bassinet_scanning_subtitle = 0x7f1301a6;

    public static int discover_bassinet_scanning_title = 0x7f1301a7;

    public static int discover_bassinet_try_again_button = 0x7f1301a8;

    public static int discover_playard_continue_button = 0x7f1301a9;

    public static int discover_playard_found_multiple_subtitle = 0x7f1301aa;

    public static int discover_playard_found_multiple_title = 0x7f1301ab;

    public static int discover_playard_found_title = 0x7f1301ac;

    public static int discover_playard_help_button = 0x7f1301ad;

    public static int discover_playard_not_found_subtitle = 0x7f1301ae;

    public static int discover_playard_not_found_title = 0x7f1301af;

    public static int discover_playard_remote_request_failed_subtitle_android = 0x7f1301b0;

    public static int discover_playard_remote_request_failed_title_android = 0x7f1301b1;

    public static int discover_playard_scanning_subtitle = 0x7f1301b2;

    public static int discover_playard_scanning_title = 0x7f1301b3;

    public static int discover_playard_try_again_button = 0x7f1301b4;

    public static int discover_rocker_continue_button = 0x7f1301b5;

    public static int discover_rocker_found_multiple_subtitle = 0x7f1301b6;

    public static int discover_rocker_found_multiple_title = 0x7f1301b7;

    public static int discover_rocker_found_title = 0x7f1301b8;

    public static int discover_rocker_help_button = 0x7f1301b9;

    public static int discover_rocker_not_found_subtitle = 0x7f1301ba;

    public static int discover_rocker_not_found_title = 0x7f1301bb;

    public static int discover_rocker_remote_request_failed_subtitle_android = 0x7f1301bc;

    public static int discover_rocker_remote_request_failed_title_android = 0x7f1301bd;

    public static int discover_rocker_scanning_subtitle = 0x7f1301be;

    public static int discover_rocker_scanning_title = 0x7f1301bf;

    public static int discover_rocker_try_again_button = 0x7f1301c0;

    public static int discover_soothing_handle_continue_button = 0x7f1301c1;

    public static int discover_soothing_handle_found_multiple_subtitle_with_nightlight = 0x7f1301c2;

    public static int discover_soothing_handle_found_multiple_title = 0x7f1301c3;

    public static int discover_soothing_handle_found_title = 0x7f1301c4;

    public static int discover_soothing_handle_help_button = 0x7f1301c5;

    public static int discover_soothing_handle_not_found_subtitle_with_nightlight = 0x7f1301c8;

    public static int discover_soothing_handle_not_found_title = 0x7f1301c9;

    public static int discover_soothing_handle_remote_request_failed_subtitle_android = 0x7f1301ca;

    public static int discover_soothing_handle_remote_request_failed_title_android = 0x7f1301cb;

    public static int discover_soothing_handle_scanning_subtitle_with_nightlight = 0x7f1301cc;

    public static int discover_soothing_handle_scanning_title_with_nightlight = 0x7f1301cd;

    public static int discover_soothing_handle_try_again_button = 0x7f1301ce;

    public static int discover_swing_continue_button = 0x7f1301cf;

    public static int discover_swing_found_multiple_subtitle = 0x7f1301d0;

    public static int discover_swing_found_multiple_title = 0x7f1301d1;

    public static int discover_swing_found_title = 0x7f1301d2;

    public static int discover_swing_help_button = 0x7f1301d3;

    public static int discover_swing_not_found_subtitle = 0x7f1301d5;

    public static int discover_swing_not_found_title = 0x7f1301d6;

    public static int discover_swing_remote_request_failed_subtitle_android = 0x7f1301d7;

    public static int discover_swing_remote_request_failed_title_android = 0x7f1301d8;

    public static int discover_swing_scanning_subtitle = 0x7f1301d9;

    public static int discover_swing_scanning_title = 0x7f1301da;

    public static int discover_swing_try_again_button = 0x7f1301db;

    public static int dropdown_menu = 0x7f1301df;

    public static int error = 0x7f1301ef;

    public static int google_assistant_shortcuts_available_soothing_handle_action = 0x7f130263;

    public static int google_assistant_shortcuts_available_soothing_handle_description = 0x7f130264;

    public static int google_assistant_shortcuts_available_soothing_handle_title = 0x7f130265;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_step_1 = 0x7f130266;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_step_2 = 0x7f130267;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_step_3 = 0x7f130268;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_step_4 = 0x7f130269;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_step_5 = 0x7f13026a;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_step_6 = 0x7f13026b;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_step_7 = 0x7f13026c;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_steps_title = 0x7f13026d;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_subtitle = 0x7f13026e;

    public static int google_assistant_shortcuts_tutorial_setup_soothing_handle_title = 0x7f13026f;

    public static int google_assistant_shortcuts_tutorial_title = 0x7f130270;

    public static int height_picker_dialog_cancel = 0x7f13027b;

    public static int height_picker_dialog_confirm = 0x7f13027c;

    public static int height_picker_dialog_title = 0x7f13027d;

    public static int in_progress = 0x7f1302ac;

    public static int indeterminate = 0x7f1302ad;

    public static int invite_member_banner_dashboard_button = 0x7f1302b1;

    public static int invite_member_banner_dashboard_subtitle = 0x7f1302b2;

    public static int invite_member_banner_dashboard_title = 0x7f1302b3;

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

    public static int navigation_menu = 0x7f130393;

    public static int network_connection_error_title = 0x7f130395;

    public static int network_error = 0x7f130396;

    public static int not_selected = 0x7f1303a0;

    public static int offline = 0x7f1303dd;

    public static int playard_tutorial_button = 0x7f130441;

    public static int playard_tutorial_button_finish = 0x7f130442;

    public static int playard_tutorial_page_1_description = 0x7f130443;

    public static int playard_tutorial_page_1_title = 0x7f130444;

    public static int playard_tutorial_page_2_description = 0x7f130445;

    public static int playard_tutorial_page_2_title = 0x7f130446;

    public static int playard_tutorial_page_3_description = 0x7f130447;

    public static int playard_tutorial_page_3_title = 0x7f130448;

    public static int playard_tutorial_page_4_description = 0x7f130449;

    public static int playard_tutorial_page_4_title = 0x7f13044a;

    public static int playard_tutorial_page_5_description = 0x7f13044b;

    public static int playard_tutorial_page_5_title = 0x7f13044c;

    public static int playard_tutorial_settings_title = 0x7f13044d;

    public static int playard_tutorial_skip = 0x7f13044e;

    public static int range_end = 0x7f130477;

    public static int range_start = 0x7f130478;

    public static int relationship_aunt_title = 0x7f13047d;

    public static int relationship_babysitter_title = 0x7f13047f;

    public static int relationship_father_title = 0x7f130481;

    public static int relationship_grandfather_title = 0x7f130483;

    public static int relationship_grandmother_title = 0x7f130485;

    public static int relationship_mother_title = 0x7f130487;

    public static int relationship_other_title = 0x7f130489;

    public static int relationship_to_children = 0x7f13048a;

    public static int relationship_uncle_title = 0x7f13048c;

    public static int relationship_unknown_title = 0x7f13048d;

    public static int rocker_tutorial_button = 0x7f13049a;

    public static int rocker_tutorial_button_finish = 0x7f13049b;

    public static int rocker_tutorial_page_1_description = 0x7f13049c;

    public static int rocker_tutorial_page_1_title = 0x7f13049d;

    public static int rocker_tutorial_page_2_description = 0x7f13049e;

    public static int rocker_tutorial_page_2_title = 0x7f13049f;

    public static int rocker_tutorial_page_3_description = 0x7f1304a0;

    public static int rocker_tutorial_page_3_title = 0x7f1304a1;

    public static int rocker_tutorial_page_4_description = 0x7f1304a2;

    public static int rocker_tutorial_page_4_title = 0x7f1304a3;

    public static int rocker_tutorial_page_5_description = 0x7f1304a4;

    public static int rocker_tutorial_page_5_title = 0x7f1304a5;

    public static int rocker_tutorial_settings_title = 0x7f1304a6;

    public static int rocker_tutorial_skip = 0x7f1304a7;

    public static int search_menu_title = 0x7f1304be;

    public static int selected = 0x7f1304d5;

    public static int settings_app_version = 0x7f1304dc;

    public static int snackbar_pane_title = 0x7f13050e;

    public static int soothing_handle = 0x7f130510;

    public static int soothing_handle_custom_scene_category = 0x7f130511;

    public static int soothing_handle_custom_scene_category_entertaining = 0x7f130512;

    public static int soothing_handle_custom_scene_category_none = 0x7f130513;

    public static int soothing_handle_custom_scene_category_soothing = 0x7f130514;

    public static int soothing_handle_custom_scene_create_new_scene = 0x7f130515;

    public static int soothing_handle_custom_scene_custom_scene_name = 0x7f130516;

    public static int soothing_handle_custom_scene_duration_dialog_cancel_android = 0x7f130517;

    public static int soothing_handle_custom_scene_duration_dialog_ok_android = 0x7f130518;

    public static int soothing_handle_custom_scene_duration_dialog_subtitle_android = 0x7f130519;

    public static int soothing_handle_custom_scene_duration_dialog_title_android = 0x7f13051a;

    public static int soothing_handle_custom_scene_duration_maximum = 0x7f13051b;

    public static int soothing_handle_custom_scene_exit_editing = 0x7f13051c;

    public static int soothing_handle_custom_scene_exit_editing_button_cancel = 0x7f13051d;

    public static int soothing_handle_custom_scene_exit_editing_button_discard = 0x7f13051e;

    public static int soothing_handle_custom_scene_exit_editing_message = 0x7f13051f;

    public static int soothing_handle_custom_scene_icon = 0x7f130520;

    public static int soothing_handle_custom_scene_name_hint = 0x7f130521;

    public static int soothing_handle_custom_scene_play_for = 0x7f130522;

    public static int soothing_handle_custom_scene_save = 0x7f130523;

    public static int soothing_handle_custom_scene_save_as_new = 0x7f130524;

    public static int soothing_handle_custom_scene_save_dialog_as_new = 0x7f130525;

    public static int soothing_handle_custom_scene_save_dialog_message = 0x7f130526;

    public static int soothing_handle_custom_scene_save_dialog_replace = 0x7f130527;

    public static int soothing_handle_custom_scene_save_dialog_title = 0x7f130528;

    public static int soothing_handle_custom_scene_scene_name = 0x7f130529;

    public static int soothing_handle_custom_scene_select_photo_error = 0x7f13052a;

    public static int soothing_handle_custom_scene_select_photo_for_scene = 0x7f13052b;

    public static int soothing_handle_delete = 0x7f13052c;

    public static int soothing_handle_device_unknown = 0x7f13052d;

    public static int soothing_handle_disconnected = 0x7f13052e;

    public static int soothing_handle_disconnected_message = 0x7f13052f;

    public static int soothing_handle_light_effect_bounce = 0x7f130530;

    public static int soothing_handle_light_effect_campfire = 0x7f130531;

    public static int soothing_handle_light_effect_cascade = 0x7f130532;

    public static int soothing_handle_light_effect_flow = 0x7f130533;

    public static int soothing_handle_light_effect_glitter = 0x7f130534;

    public static int soothing_handle_light_effect_halo = 0x7f130535;

    public static int soothing_handle_light_effect_mist = 0x7f130536;

    public static int soothing_handle_light_effect_nightlight = 0x7f130537;

    public static int soothing_handle_light_effect_prefix = 0x7f130538;

    public static int soothing_handle_light_effect_pulse = 0x7f130539;

    public static int soothing_handle_light_effect_sync_with_sound = 0x7f13053a;

    public static int soothing_handle_light_effect_twinkle = 0x7f13053b;

    public static int soothing_handle_light_effect_waterfall = 0x7f13053c;

    public static int soothing_handle_light_off = 0x7f13053d;

    public static int soothing_handle_light_on = 0x7f13053e;

    public static int soothing_handle_light_palette_carnival = 0x7f13053f;

    public static int soothing_handle_light_palette_high_contrast = 0x7f130540;

    public static int soothing_handle_light_palette_meadow = 0x7f130541;

    public static int soothing_handle_light_palette_ocean = 0x7f130542;

    public static int soothing_handle_light_palette_party = 0x7f130543;

    public static int soothing_handle_light_palette_rainbow = 0x7f130544;

    public static int soothing_handle_light_palette_rose = 0x7f130545;

    public static int soothing_handle_light_palette_sunset = 0x7f130546;

    public static int soothing_handle_lights = 0x7f130547;

    public static int soothing_handle_night_light = 0x7f130548;

    public static int soothing_handle_ok = 0x7f130549;

    public static int soothing_handle_player_alert_delete_button_cancel = 0x7f13054a;

    public static int soothing_handle_player_alert_delete_button_delete = 0x7f13054b;

    public static int soothing_handle_player_alert_delete_message = 0x7f13054c;

    public static int soothing_handle_player_alert_delete_title = 0x7f13054d;

    public static int soothing_handle_player_category_entertaining = 0x7f13054e;

    public static int soothing_handle_player_category_none = 0x7f13054f;

    public static int soothing_handle_player_category_soothing = 0x7f130550;

    public static int soothing_handle_player_controls_cry_detection_off = 0x7f130551;

    public static int soothing_handle_player_controls_cry_detection_on = 0x7f130552;

    public static int soothing_handle_player_controls_cry_detection_title = 0x7f130553;

    public static int soothing_handle_player_controls_motion = 0x7f130554;

    public static int soothing_handle_player_controls_night_light = 0x7f130555;

    public static int soothing_handle_player_create_new_preset = 0x7f130556;

    public static int soothing_handle_player_delete = 0x7f130557;

    public static int soothing_handle_player_duplicate = 0x7f130558;

    public static int soothing_handle_player_duration_5_minutes = 0x7f130559;

    public static int soothing_handle_player_edit = 0x7f13055a;

    public static int soothing_handle_player_favorites = 0x7f13055b;

    public static int soothing_handle_player_night_light_off = 0x7f13055c;

    public static int soothing_handle_player_night_light_on = 0x7f13055d;

    public static int soothing_handle_player_open_product_detail = 0x7f13055e;

    public static int soothing_handle_player_recently_played = 0x7f13055f;

    public static int soothing_handle_player_soothing_handle = 0x7f130560;

    public static int soothing_handle_player_timer_still_runs_description = 0x7f130561;

    public static int soothing_handle_player_timer_still_runs_title = 0x7f130562;

    public static int soothing_handle_predefine_scene_name_barnyard_bash = 0x7f130563;

    public static int soothing_handle_predefine_scene_name_calming_contrast = 0x7f130564;

    public static int soothing_handle_predefine_scene_name_campfire_comfort = 0x7f130565;

    public static int soothing_handle_predefine_scene_name_chirping_crickets = 0x7f130566;

    public static int soothing_handle_predefine_scene_name_dreamland = 0x7f130567;

    public static int soothing_handle_predefine_scene_name_garden_party = 0x7f130568;

    public static int soothing_handle_predefine_scene_name_happy_day = 0x7f130569;

    public static int soothing_handle_predefine_scene_name_playful_fun = 0x7f13056a;

    public static int soothing_handle_predefine_scene_name_rainyday_retreat = 0x7f13056b;

    public static int soothing_handle_predefine_scene_name_soft_drums = 0x7f13056c;

    public static int soothing_handle_predefine_scene_name_soothing_static = 0x7f13056d;

    public static int soothing_handle_predefine_scene_name_splish_splash = 0x7f13056e;

    public static int soothing_handle_predefine_scene_name_starry_night = 0x7f13056f;

    public static int soothing_handle_predefine_scene_name_unknown = 0x7f130570;

    public static int soothing_handle_predefine_scene_name_whispering_winds = 0x7f130571;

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

    public static int soothing_handle_song_sound = 0x7f13058c;

    public static int soothing_handle_song_spider = 0x7f13058d;

    public static int soothing_handle_song_train = 0x7f13058e;

    public static int soothing_handle_song_twinkle_twinkle_little_star = 0x7f13058f;

    public static int soothing_handle_song_waves = 0x7f130590;

    public static int soothing_handle_tutorial_button = 0x7f130591;

    public static int soothing_handle_tutorial_button_finish = 0x7f130592;

    public static int soothing_handle_tutorial_page_1_description = 0x7f130593;

    public static int soothing_handle_tutorial_page_1_title = 0x7f130594;

    public static int soothing_handle_tutorial_page_2_description = 0x7f130595;

    public static int soothing_handle_tutorial_page_2_title = 0x7f130596;

    public static int soothing_handle_tutorial_page_3_description = 0x7f130597;

    public static int soothing_handle_tutorial_page_3_title = 0x7f130598;

    public static int soothing_handle_tutorial_page_4_description = 0x7f130599;

    public static int soothing_handle_tutorial_page_4_title = 0x7f13059a;

    public static int soothing_handle_tutorial_page_5_description = 0x7f13059b;

    public static int soothing_handle_tutorial_page_5_title = 0x7f13059c;

    public static int soothing_handle_tutorial_skip = 0x7f13059e;

    public static int soothing_handle_unreachable = 0x7f13059f;

    public static int state_empty = 0x7f1305a9;

    public static int state_off = 0x7f1305aa;

    public static int state_on = 0x7f1305ab;

    public static int status_bar_notification_info_overflow = 0x7f1305ac;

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

    public static int swing_continuous_play_banner_description = 0x7f1305be;

    public static int swing_continuous_play_banner_title = 0x7f1305bf;

    public static int swing_cry_detection_sheet_motion_active_description = 0x7f1305c0;

    public static int swing_cry_detection_sheet_motion_active_title = 0x7f1305c1;

    public static int swing_cry_detection_sheet_start_detecting_button = 0x7f1305c2;

    public static int swing_cry_detection_sheet_start_detecting_description = 0x7f1305c3;

    public static int swing_cry_detection_sheet_start_detecting_title = 0x7f1305c4;

    public static int swing_cry_detection_sheet_stop_detecting_button = 0x7f1305c5;

    public static int swing_cry_detection_sheet_stop_detecting_description = 0x7f1305c6;

    public static int swing_cry_detection_sheet_stop_detecting_title = 0x7f1305c7;

    public static int swing_cry_detection_sheet_title = 0x7f1305c8;

    public static int swing_motion_card_title = 0x7f1305cc;

    public static int swing_motion_options_blooming_flower = 0x7f1305cd;

    public static int swing_motion_options_disconnected_description = 0x7f1305ce;

    public static int swing_motion_options_disconnected_title = 0x7f1305cf;

    public static int swing_motion_options_floating_feather = 0x7f1305d0;

    public static int swing_motion_options_off = 0x7f1305d1;

    public static int swing_motion_options_over_the_rainbow = 0x7f1305d2;

    public static int swing_motion_options_pause = 0x7f1305d3;

    public static int swing_motion_options_play = 0x7f1305d4;

    public static int swing_motion_options_rising_star = 0x7f1305d5;

    public static int swing_motion_options_sunrise_sunset = 0x7f1305d6;

    public static int swing_motion_options_timer_still_runs_description = 0x7f1305d7;

    public static int swing_motion_options_timer_still_runs_title = 0x7f1305d8;

    public static int swing_motion_options_title = 0x7f1305d9;

    public static int swing_tutorial_button = 0x7f1305da;

    public static int swing_tutorial_button_finish = 0x7f1305db;

    public static int swing_tutorial_page_1_description = 0x7f1305dc;

    public static int swing_tutorial_page_1_title = 0x7f1305dd;

    public static int swing_tutorial_page_2_description = 0x7f1305de;

    public static int swing_tutorial_page_2_title = 0x7f1305df;

    public static int swing_tutorial_page_3_description = 0x7f1305e0;

    public static int swing_tutorial_page_3_title = 0x7f1305e1;

    public static int swing_tutorial_page_4_description = 0x7f1305e2;

    public static int swing_tutorial_page_4_title = 0x7f1305e3;

    public static int swing_tutorial_page_5_description = 0x7f1305e4;

    public static int swing_tutorial_page_5_title = 0x7f1305e5;

    public static int swing_tutorial_page_6_description = 0x7f1305e6;

    public static int swing_tutorial_page_6_title = 0x7f1305e7;

    public static int swing_tutorial_settings_title = 0x7f1305e8;

    public static int swing_tutorial_skip = 0x7f1305e9;

    public static int switch_role = 0x7f1305ea;

    public static int tab = 0x7f1305eb;

    public static int template_percent = 0x7f1305ee;

    public static int tooltip_description = 0x7f1305f3;

    public static int tooltip_label = 0x7f1305f4;

    public static int try_again = 0x7f1305f7;
  }
}
