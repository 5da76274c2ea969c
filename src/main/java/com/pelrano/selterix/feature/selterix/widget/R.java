package com.pelrano.selterix.feature.selterix.widget;

// package: com.pelrano.selterix.feature.selterix.widget
// source: generated
public final class R {
  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f0a0010;

    public static int accessibility_custom_action_0 = 0x7f0a0011;

    public static int accessibility_custom_action_1 = 0x7f0a0012;

    public static int accessibility_custom_action_10 = 0x7f0a0013;

    public static int accessibility_custom_action_11 = 0x7f0a0014;

    public static int accessibility_custom_action_12 = 0x7f0a0015;

    public static int accessibility_custom_action_13 = 0x7f0a0016;

    public static int accessibility_custom_action_14 = 0x7f0a0017;

    public static int accessibility_custom_action_15 = 0x7f0a0018;

    public static int accessibility_custom_action_16 = 0x7f0a0019;

    public static int accessibility_custom_action_17 = 0x7f0a001a;

    public static int accessibility_custom_action_18 = 0x7f0a001b;

    public static int accessibility_custom_action_19 = 0x7f0a001c;

    public static int accessibility_custom_action_2 = 0x7f0a001d;

    public static int accessibility_custom_action_20 = 0x7f0a001e;

    public static int accessibility_custom_action_21 = 0x7f0a001f;

    public static int accessibility_custom_action_22 = 0x7f0a0020;

    public static int accessibility_custom_action_23 = 0x7f0a0021;

    public static int accessibility_custom_action_24 = 0x7f0a0022;

    public static int accessibility_custom_action_25 = 0x7f0a0023;

    public static int accessibility_custom_action_26 = 0x7f0a0024;

    public static int accessibility_custom_action_27 = 0x7f0a0025;

    public static int accessibility_custom_action_28 = 0x7f0a0026;

    public static int accessibility_custom_action_29 = 0x7f0a0027;

    public static int accessibility_custom_action_3 = 0x7f0a0028;

    public static int accessibility_custom_action_30 = 0x7f0a0029;

    public static int accessibility_custom_action_31 = 0x7f0a002a;

    public static int accessibility_custom_action_4 = 0x7f0a002b;

    public static int accessibility_custom_action_5 = 0x7f0a002c;

    public static int accessibility_custom_action_6 = 0x7f0a002d;

    public static int accessibility_custom_action_7 = 0x7f0a002e;

    public static int accessibility_custom_action_8 = 0x7f0a002f;

    public static int accessibility_custom_action_9 = 0x7f0a0030;

    public static int action_bar = 0x7f0a0035;

    public static int action_bar_activity_content = 0x7f0a0036;

    public static int action_bar_container = 0x7f0a0037;

    public static int action_bar_root = 0x7f0a0038;

    public static int action_bar_spinner = 0x7f0a0039;

    public static int action_bar_subtitle = 0x7f0a003a;

    public static int action_bar_title = 0x7f0a003b;

    public static int action_container = 0x7f0a003d;

    public static int action_context_bar = 0x7f0a003e;

    public static int action_divider = 0x7f0a003f;

    public static int action_image = 0x7f0a0040;

    public static int action_menu_divider = 0x7f0a0041;

    public static int action_menu_presenter = 0x7f0a0042;

    public static int action_mode_bar = 0x7f0a0043;

    public static int action_mode_bar_stub = 0x7f0a0044;

    public static int action_mode_close_button = 0x7f0a0045;

    public static int action_text = 0x7f0a0048;

    public static int actions = 0x7f0a0049;

    public static int activity_chooser_view_content = 0x7f0a004c;

    public static int add = 0x7f0a004d;

    public static int alertTitle = 0x7f0a0050;

    public static int androidx_compose_ui_view_composition_context = 0x7f0a0055;

    public static int async = 0x7f0a0060;

    public static int automatic = 0x7f0a0065;

    public static int blocking = 0x7f0a0076;

    public static int buttonPanel = 0x7f0a0086;

    public static int checkbox = 0x7f0a00a1;

    public static int checked = 0x7f0a00a3;

    public static int chronometer = 0x7f0a00a9;

    public static int coil3_request_manager = 0x7f0a00b0;

    public static int compose_view_saveable_id_tag = 0x7f0a00b6;

    public static int consume_window_insets_tag = 0x7f0a00ba;

    public static int content = 0x7f0a00be;

    public static int contentPanel = 0x7f0a00bf;

    public static int custom = 0x7f0a00ca;

    public static int customPanel = 0x7f0a00cb;

    public static int decor_content_parent = 0x7f0a00d9;

    public static int default_activity_button = 0x7f0a00da;

    public static int dialog_button = 0x7f0a00f0;

    public static int disabled = 0x7f0a00fb;

    public static int edit_query = 0x7f0a010f;

    public static int edit_text_id = 0x7f0a0110;

    public static int enabled = 0x7f0a0114;

    public static int expand_activities_button = 0x7f0a012c;

    public static int expanded_menu = 0x7f0a012d;

    public static int forever = 0x7f0a014e;

    public static int fragment_container_view_tag = 0x7f0a0155;

    public static int group_divider = 0x7f0a015e;

    public static int hardware = 0x7f0a0162;

    public static int hide_graphics_layer_in_inspector_tag = 0x7f0a0169;

    public static int hide_ime_id = 0x7f0a016a;

    public static int hide_in_inspector_tag = 0x7f0a016b;

    public static int home = 0x7f0a016d;

    public static int icon = 0x7f0a0177;

    public static int icon_group = 0x7f0a0178;

    public static int image = 0x7f0a017d;

    public static int info = 0x7f0a0185;

    public static int inspection_slot_table_set = 0x7f0a0191;

    public static int italic = 0x7f0a0195;

    public static int line1 = 0x7f0a01a0;

    public static int line3 = 0x7f0a01a1;

    public static int listMode = 0x7f0a01a3;

    public static int list_item = 0x7f0a01a4;

    public static int lottie_layer_name = 0x7f0a01af;

    public static int message = 0x7f0a01e8;

    public static int multiply = 0x7f0a020f;

    public static int nav_controller_view_tag = 0x7f0a0212;

    public static int none = 0x7f0a0225;

    public static int normal = 0x7f0a0226;

    public static int notification_background = 0x7f0a0228;

    public static int notification_main_column = 0x7f0a0229;

    public static int notification_main_column_container = 0x7f0a022a;

    public static int off = 0x7f0a022b;

    public static int on = 0x7f0a022c;

    public static int parentPanel = 0x7f0a024a;

    public static int progress_circular = 0x7f0a0261;

    public static int progress_horizontal = 0x7f0a0263;

    public static int radio = 0x7f0a0266;

    public static int report_drawn = 0x7f0a026a;

    public static int restart = 0x7f0a026b;

    public static int reverse = 0x7f0a026c;

    public static int right_icon = 0x7f0a0270;

    public static int right_side = 0x7f0a0271;

    public static int screen = 0x7f0a0278;

    public static int scrollIndicatorDown = 0x7f0a027a;

    public static int scrollIndicatorUp = 0x7f0a027b;

    public static int scrollView = 0x7f0a027c;

    public static int search_badge = 0x7f0a027f;

    public static int search_bar = 0x7f0a0280;

    public static int search_button = 0x7f0a0281;

    public static int search_close_btn = 0x7f0a0282;

    public static int search_edit_frame = 0x7f0a0283;

    public static int search_go_btn = 0x7f0a0284;

    public static int search_mag_icon = 0x7f0a0285;

    public static int search_plate = 0x7f0a0286;

    public static int search_src_text = 0x7f0a0287;

    public static int search_voice_btn = 0x7f0a0288;

    public static int select_dialog_listview = 0x7f0a028a;

    public static int shortcut = 0x7f0a02a1;

    public static int software = 0x7f0a02b7;

    public static int spacer = 0x7f0a02b9;

    public static int special_effects_controller_view_tag = 0x7f0a02ba;

    public static int split_action_bar = 0x7f0a02bd;

    public static int src_atop = 0x7f0a02c3;

    public static int src_in = 0x7f0a02c4;

    public static int src_over = 0x7f0a02c5;

    public static int submenuarrow = 0x7f0a02d1;

    public static int submit_area = 0x7f0a02d2;

    public static int tabMode = 0x7f0a02d8;

    public static int tag_accessibility_actions = 0x7f0a02d9;

    public static int tag_accessibility_clickable_spans = 0x7f0a02da;

    public static int tag_accessibility_heading = 0x7f0a02db;

    public static int tag_accessibility_pane_title = 0x7f0a02dc;

    public static int tag_on_apply_window_listener = 0x7f0a02dd;

    public static int tag_on_receive_content_listener = 0x7f0a02de;

    public static int tag_on_receive_content_mime_types = 0x7f0a02df;

    public static int tag_screen_reader_focusable = 0x7f0a02e0;

    public static int tag_state_description = 0x7f0a02e1;

    public static int tag_transition_group = 0x7f0a02e2;

    public static int tag_unhandled_key_event_manager = 0x7f0a02e3;

    public static int tag_unhandled_key_listeners = 0x7f0a02e4;

    public static int tag_window_insets_animation_callback = 0x7f0a02e5;

    public static int text = 0x7f0a02e6;

    public static int text2 = 0x7f0a02e7;

    public static int textSpacerNoButtons = 0x7f0a02e9;

    public static int textSpacerNoTitle = 0x7f0a02ea;

    public static int time = 0x7f0a02f8;

    public static int title = 0x7f0a02f9;

    public static int titleDividerNoCustom = 0x7f0a02fa;

    public static int title_template = 0x7f0a02fb;

    public static int topPanel = 0x7f0a0303;

    public static int unchecked = 0x7f0a0310;

    public static int uniform = 0x7f0a0311;

    public static int up = 0x7f0a0313;

    public static int view_tree_lifecycle_owner = 0x7f0a0320;

    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0321;

    public static int view_tree_saved_state_registry_owner = 0x7f0a0322;

    public static int view_tree_view_model_store_owner = 0x7f0a0323;

    public static int visible_removing_fragment_view_tag = 0x7f0a0325;

    public static int wrap_content = 0x7f0a0333;

    public static int wrapped_composition_tag = 0x7f0a0335;

  }

  public static final class integer {
    public static int abc_config_activityDefaultDur = 0x7f0b0000;

    public static int abc_config_activityShortDur = 0x7f0b0001;

    public static int cancel_button_image_alpha = 0x7f0b0004;

    public static int config_tooltipAnimTime = 0x7f0b0005;

    public static int m3c_window_layout_in_display_cutout_mode = 0x7f0b0028;

    public static int status_bar_notification_info_maxnum = 0x7f0b0047;

  }

  public static final class interpolator {
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0c0000;

    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0c0001;

    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0c0002;

    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0c0003;

    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0c0004;

    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0c0005;

    public static int fast_out_slow_in = 0x7f0c0006;

  }

  public static final class layout {
    public static int abc_action_bar_title_item = 0x7f0d0000;

    public static int abc_action_bar_up_container = 0x7f0d0001;

    public static int abc_action_menu_item_layout = 0x7f0d0002;

    public static int abc_action_menu_layout = 0x7f0d0003;

    public static int abc_action_mode_bar = 0x7f0d0004;

    public static int abc_action_mode_close_item_material = 0x7f0d0005;

    public static int abc_activity_chooser_view = 0x7f0d0006;

    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

    public static int abc_alert_dialog_material = 0x7f0d0009;

    public static int abc_alert_dialog_title_material = 0x7f0d000a;

    public static int abc_cascading_menu_item_layout = 0x7f0d000b;

    public static int abc_dialog_title_material = 0x7f0d000c;

    public static int abc_expanded_menu_layout = 0x7f0d000d;

    public static int abc_list_menu_item_checkbox = 0x7f0d000e;

    public static int abc_list_menu_item_icon = 0x7f0d000f;

    public static int abc_list_menu_item_layout = 0x7f0d0010;

    public static int abc_list_menu_item_radio = 0x7f0d0011;

    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

    public static int abc_popup_menu_item_layout = 0x7f0d0013;

    public static int abc_screen_content_include = 0x7f0d0014;

    public static int abc_screen_simple = 0x7f0d0015;

    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

    public static int abc_screen_toolbar = 0x7f0d0017;

    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

    public static int abc_search_view = 0x7f0d0019;

    public static int abc_select_dialog_material = 0x7f0d001a;

    public static int abc_tooltip = 0x7f0d001b;

    public static int custom_dialog = 0x7f0d003b;

    public static int ime_base_split_test_activity = 0x7f0d0057;

    public static int ime_secondary_split_test_activity = 0x7f0d0058;

    public static int notification_action = 0x7f0d00a1;

    public static int notification_action_tombstone = 0x7f0d00a2;

    public static int notification_template_custom_big = 0x7f0d00a9;

    public static int notification_template_icon_group = 0x7f0d00aa;

    public static int notification_template_part_chronometer = 0x7f0d00ae;

    public static int notification_template_part_time = 0x7f0d00af;

    public static int select_dialog_item_material = 0x7f0d00b0;

    public static int select_dialog_multichoice_material = 0x7f0d00b1;

    public static int select_dialog_singlechoice_material = 0x7f0d00b2;

    public static int support_simple_spinner_dropdown_item = 0x7f0d00b5;

  }

  public static final class raw {
    public static int progress_bar = 0x7f12001a;

  }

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

    public static int call_notification_answer_action = 0x7f130073;

    public static int call_notification_answer_video_action = 0x7f130074;

    public static int call_notification_decline_action = 0x7f130075;

    public static int call_notification_hang_up_action = 0x7f130076;

    public static int call_notification_incoming_text = 0x7f130077;

    public static int call_notification_ongoing_text = 0x7f130078;

    public static int call_notification_screening_text = 0x7f130079;

    public static int close_drawer = 0x7f1300f6;

    public static int close_sheet = 0x7f1300f7;

    public static int dashboard_add_product_card_description = 0x7f130134;

    public static int dashboard_add_product_card_name = 0x7f130135;

    public static int dashboard_no_child_assigned_devices_section_name = 0x7f130137;

    public static int dashboard_selterix_calrazo_card_name = 0x7f130139;

    public static int dashboard_selterix_calrazo_card_state_another_phone_connected = 0x7f13013a;

    public static int dashboard_selterix_calrazo_card_state_buckled = 0x7f13013b;

    public static int dashboard_selterix_calrazo_card_state_buckled_too_long = 0x7f13013c;

    public static int dashboard_selterix_calrazo_card_state_temperature_high = 0x7f13013d;

    public static int dashboard_selterix_calrazo_card_state_temperature_low = 0x7f13013e;

    public static int dashboard_selterix_calrazo_card_state_unbuckled = 0x7f13013f;

    public static int dashboard_selterix_calrazo_card_state_unbuckled_driving = 0x7f130140;

    public static int dashboard_selterix_calrazo_card_state_unreached = 0x7f130141;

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

    public static int range_end = 0x7f130477;

    public static int range_start = 0x7f130478;

    public static int search_menu_title = 0x7f1304be;

    public static int selected = 0x7f1304d5;

    public static int settings_app_version = 0x7f1304dc;

    public static int snackbar_pane_title = 0x7f13050e;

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

    public static int switch_role = 0x7f1305ea;

    public static int tab = 0x7f1305eb;

    public static int template_percent = 0x7f1305ee;

    public static int tooltip_description = 0x7f1305f3;

    public static int tooltip_label = 0x7f1305f4;

    public static int try_again = 0x7f1305f7;

  }

}
