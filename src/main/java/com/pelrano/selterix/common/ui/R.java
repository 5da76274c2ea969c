package com.pelrano.selterix.common.ui;

public final class R {
  private R() {}

  public static final class id {
    public static int accessibility_action_clickable_span = 2131361808;

    public static int accessibility_custom_action_0 = 2131361809;

    public static int accessibility_custom_action_1 = 2131361810;

    public static int accessibility_custom_action_10 = 2131361811;

    public static int accessibility_custom_action_11 = 2131361812;

    public static int accessibility_custom_action_12 = 2131361813;

    public static int accessibility_custom_action_13 = 2131361814;

    public static int accessibility_custom_action_14 = 2131361815;

    public static int accessibility_custom_action_15 = 2131361816;

    public static int accessibility_custom_action_16 = 2131361817;

    public static int accessibility_custom_action_17 = 2131361818;

    public static int accessibility_custom_action_18 = 2131361819;

    public static int accessibility_custom_action_19 = 2131361820;

    public static int accessibility_custom_action_2 = 2131361821;

    public static int accessibility_custom_action_20 = 2131361822;

    public static int accessibility_custom_action_21 = 2131361823;

    public static int accessibility_custom_action_22 = 2131361824;

    public static int accessibility_custom_action_23 = 2131361825;

    public static int accessibility_custom_action_24 = 2131361826;

    public static int accessibility_custom_action_25 = 2131361827;

    public static int accessibility_custom_action_26 = 2131361828;

    public static int accessibility_custom_action_27 = 2131361829;

    public static int accessibility_custom_action_28 = 2131361830;

    public static int accessibility_custom_action_29 = 2131361831;

    public static int accessibility_custom_action_3 = 2131361832;

    public static int accessibility_custom_action_30 = 2131361833;

    public static int accessibility_custom_action_31 = 2131361834;

    public static int accessibility_custom_action_4 = 2131361835;

    public static int accessibility_custom_action_5 = 2131361836;

    public static int accessibility_custom_action_6 = 2131361837;

    public static int accessibility_custom_action_7 = 2131361838;

    public static int accessibility_custom_action_8 = 2131361839;

    public static int accessibility_custom_action_9 = 2131361840;

    public static int action_bar = 2131361845;

    public static int action_bar_activity_content = 2131361846;

    public static int action_bar_container = 2131361847;

    public static int action_bar_root = 2131361848;

    public static int action_bar_spinner = 2131361849;

    public static int action_bar_subtitle = 2131361850;

    public static int action_bar_title = 2131361851;

    public static int action_container = 2131361853;

    public static int action_context_bar = 2131361854;

    public static int action_divider = 2131361855;

    public static int action_image = 2131361856;

    public static int action_menu_divider = 2131361857;

    public static int action_menu_presenter = 2131361858;

    public static int action_mode_bar = 2131361859;

    public static int action_mode_bar_stub = 2131361860;

    public static int action_mode_close_button = 2131361861;

    public static int action_text = 2131361864;

    public static int actions = 2131361865;

    public static int activity_chooser_view_content = 2131361868;

    public static int add = 2131361869;

    public static int alertTitle = 2131361872;

    public static int androidx_compose_ui_view_composition_context = 2131361877;

    public static int async = 2131361888;

    public static int automatic = 2131361893;

    public static int blocking = 2131361910;

    public static int buttonPanel = 2131361926;

    public static int checkbox = 2131361953;

    public static int checked = 2131361955;

    public static int chronometer = 2131361961;

    public static int coil3_request_manager = 2131361968;

    public static int compose_view_saveable_id_tag = 2131361974;

    public static int consume_window_insets_tag = 2131361978;

    public static int content = 2131361982;

    public static int contentPanel = 2131361983;

    public static int custom = 2131361994;

    public static int customPanel = 2131361995;

    public static int decor_content_parent = 2131362009;

    public static int default_activity_button = 2131362010;

    public static int dialog_button = 2131362032;

    public static int disabled = 2131362043;

    public static int edit_query = 2131362063;

    public static int edit_text_id = 2131362064;

    public static int enabled = 2131362068;

    public static int expand_activities_button = 2131362092;

    public static int expanded_menu = 2131362093;

    public static int forever = 2131362126;

    public static int fragment_container_view_tag = 2131362133;

    public static int group_divider = 2131362142;

    public static int hardware = 2131362146;

    public static int hide_graphics_layer_in_inspector_tag = 2131362153;

    public static int hide_ime_id = 2131362154;

    public static int hide_in_inspector_tag = 2131362155;

    public static int home = 2131362157;

    public static int icon = 2131362167;

    public static int icon_group = 2131362168;

    public static int image = 2131362173;

    public static int info = 2131362181;

    public static int inspection_slot_table_set = 2131362193;

    public static int italic = 2131362197;

    public static int line1 = 2131362208;

    public static int line3 = 2131362209;

    public static int listMode = 2131362211;

    public static int list_item = 2131362212;

    public static int lottie_layer_name = 2131362223;

    public static int message = 2131362280;

    public static int multiply = 2131362319;

    public static int nav_controller_view_tag = 2131362322;

    public static int none = 2131362341;

    public static int normal = 2131362342;

    public static int notification_background = 2131362344;

    public static int notification_main_column = 2131362345;

    public static int notification_main_column_container = 2131362346;

    public static int off = 2131362347;

    public static int on = 2131362348;

    public static int parentPanel = 2131362378;

    public static int progress_circular = 2131362401;

    public static int progress_horizontal = 2131362403;

    public static int radio = 2131362406;

    public static int report_drawn = 2131362410;

    public static int restart = 2131362411;

    public static int reverse = 2131362412;

    public static int right_icon = 2131362416;

    public static int right_side = 2131362417;

    public static int screen = 2131362424;

    public static int scrollIndicatorDown = 2131362426;

    public static int scrollIndicatorUp = 2131362427;

    public static int scrollView = 2131362428;

    public static int search_badge = 2131362431;

    public static int search_bar = 2131362432;

    public static int search_button = 2131362433;

    public static int search_close_btn = 2131362434;

    public static int search_edit_frame = 2131362435;

    public static int search_go_btn = 2131362436;

    public static int search_mag_icon = 2131362437;

    public static int search_plate = 2131362438;

    public static int search_src_text = 2131362439;

    public static int search_voice_btn = 2131362440;

    public static int select_dialog_listview = 2131362442;

    public static int shortcut = 2131362465;

    public static int software = 2131362487;

    public static int spacer = 2131362489;

    public static int special_effects_controller_view_tag = 2131362490;

    public static int split_action_bar = 2131362493;

    public static int src_atop = 2131362499;

    public static int src_in = 2131362500;

    public static int src_over = 2131362501;

    public static int submenuarrow = 2131362513;

    public static int submit_area = 2131362514;

    public static int tabMode = 2131362520;

    public static int tag_accessibility_actions = 2131362521;

    public static int tag_accessibility_clickable_spans = 2131362522;

    public static int tag_accessibility_heading = 2131362523;

    public static int tag_accessibility_pane_title = 2131362524;

    public static int tag_on_apply_window_listener = 2131362525;

    public static int tag_on_receive_content_listener = 2131362526;

    public static int tag_on_receive_content_mime_types = 2131362527;

    public static int tag_screen_reader_focusable = 2131362528;

    public static int tag_state_description = 2131362529;

    public static int tag_transition_group = 2131362530;

    public static int tag_unhandled_key_event_manager = 2131362531;

    public static int tag_unhandled_key_listeners = 2131362532;

    public static int tag_window_insets_animation_callback = 2131362533;

    public static int text = 2131362534;

    public static int text2 = 2131362535;

    public static int textSpacerNoButtons = 2131362537;

    public static int textSpacerNoTitle = 2131362538;

    public static int time = 2131362552;

    public static int title = 2131362553;

    public static int titleDividerNoCustom = 2131362554;

    public static int title_template = 2131362555;

    public static int topPanel = 2131362563;

    public static int unchecked = 2131362576;

    public static int uniform = 2131362577;

    public static int up = 2131362579;

    public static int view_tree_lifecycle_owner = 2131362592;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131362593;

    public static int view_tree_saved_state_registry_owner = 2131362594;

    public static int view_tree_view_model_store_owner = 2131362595;

    public static int visible_removing_fragment_view_tag = 2131362597;

    public static int wrap_content = 2131362611;

    public static int wrapped_composition_tag = 2131362613;
  }

  public static final class integer {
    public static int abc_config_activityDefaultDur = 2131427328;

    public static int abc_config_activityShortDur = 2131427329;

    public static int cancel_button_image_alpha = 2131427332;

    public static int config_tooltipAnimTime = 2131427333;

    public static int m3c_window_layout_in_display_cutout_mode = 2131427368;

    public static int status_bar_notification_info_maxnum = 2131427399;
  }

  public static final class interpolator {
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131492864;

    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131492865;

    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131492866;

    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131492867;

    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131492868;

    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131492869;

    public static int fast_out_slow_in = 2131492870;
  }

  public static final class layout {
    public static int abc_action_bar_title_item = 2131558400;

    public static int abc_action_bar_up_container = 2131558401;

    public static int abc_action_menu_item_layout = 2131558402;

    public static int abc_action_menu_layout = 2131558403;

    public static int abc_action_mode_bar = 2131558404;

    public static int abc_action_mode_close_item_material = 2131558405;

    public static int abc_activity_chooser_view = 2131558406;

    public static int abc_activity_chooser_view_list_item = 2131558407;

    public static int abc_alert_dialog_button_bar_material = 2131558408;

    public static int abc_alert_dialog_material = 2131558409;

    public static int abc_alert_dialog_title_material = 2131558410;

    public static int abc_cascading_menu_item_layout = 2131558411;

    public static int abc_dialog_title_material = 2131558412;

    public static int abc_expanded_menu_layout = 2131558413;

    public static int abc_list_menu_item_checkbox = 2131558414;

    public static int abc_list_menu_item_icon = 2131558415;

    public static int abc_list_menu_item_layout = 2131558416;

    public static int abc_list_menu_item_radio = 2131558417;

    public static int abc_popup_menu_header_item_layout = 2131558418;

    public static int abc_popup_menu_item_layout = 2131558419;

    public static int abc_screen_content_include = 2131558420;

    public static int abc_screen_simple = 2131558421;

    public static int abc_screen_simple_overlay_action_mode = 2131558422;

    public static int abc_screen_toolbar = 2131558423;

    public static int abc_search_dropdown_item_icons_2line = 2131558424;

    public static int abc_search_view = 2131558425;

    public static int abc_select_dialog_material = 2131558426;

    public static int abc_tooltip = 2131558427;

    public static int custom_dialog = 2131558459;

    public static int ime_base_split_test_activity = 2131558487;

    public static int ime_secondary_split_test_activity = 2131558488;

    public static int notification_action = 2131558561;

    public static int notification_action_tombstone = 2131558562;

    public static int notification_template_custom_big = 2131558569;

    public static int notification_template_icon_group = 2131558570;

    public static int notification_template_part_chronometer = 2131558574;

    public static int notification_template_part_time = 2131558575;

    public static int select_dialog_item_material = 2131558576;

    public static int select_dialog_multichoice_material = 2131558577;

    public static int select_dialog_singlechoice_material = 2131558578;

    public static int support_simple_spinner_dropdown_item = 2131558581;
  }

  public static final class raw {
    public static int progress_bar = 2131886106;
  }

  public static final class string {
    public static int abc_action_bar_home_description = 2131951624;

    public static int abc_action_bar_up_description = 2131951625;

    public static int abc_action_menu_overflow_description = 2131951626;

    public static int abc_action_mode_done = 2131951627;

    public static int abc_activity_chooser_view_see_all = 2131951628;

    public static int abc_activitychooserview_choose_application = 2131951629;

    public static int abc_capital_off = 2131951630;

    public static int abc_capital_on = 2131951631;

    public static int abc_menu_alt_shortcut_label = 2131951632;

    public static int abc_menu_ctrl_shortcut_label = 2131951633;

    public static int abc_menu_delete_shortcut_label = 2131951634;

    public static int abc_menu_enter_shortcut_label = 2131951635;

    public static int abc_menu_function_shortcut_label = 2131951636;

    public static int abc_menu_meta_shortcut_label = 2131951637;

    public static int abc_menu_shift_shortcut_label = 2131951638;

    public static int abc_menu_space_shortcut_label = 2131951639;

    public static int abc_menu_sym_shortcut_label = 2131951640;

    public static int abc_prepend_shortcut_label = 2131951641;

    public static int abc_search_hint = 2131951642;

    public static int abc_searchview_description_clear = 2131951643;

    public static int abc_searchview_description_query = 2131951644;

    public static int abc_searchview_description_search = 2131951645;

    public static int abc_searchview_description_submit = 2131951646;

    public static int abc_searchview_description_voice = 2131951647;

    public static int abc_shareactionprovider_share_with = 2131951648;

    public static int abc_shareactionprovider_share_with_application = 2131951649;

    public static int abc_toolbar_collapse_description = 2131951650;

    public static int androidx_startup = 2131951689;

    public static int autofill = 2131951694;

    public static int call_notification_answer_action = 2131951731;

    public static int call_notification_answer_video_action = 2131951732;

    public static int call_notification_decline_action = 2131951733;

    public static int call_notification_hang_up_action = 2131951734;

    public static int call_notification_incoming_text = 2131951735;

    public static int call_notification_ongoing_text = 2131951736;

    public static int call_notification_screening_text = 2131951737;

    public static int close_drawer = 2131951862;

    public static int close_sheet = 2131951863;

    public static int dashboard_no_child_assigned_devices_section_name = 2131951927;

    public static int date_picker_dialog_cancel = 2131951940;

    public static int date_picker_dialog_confirm = 2131951941;

    public static int default_error_message = 2131951942;

    public static int default_popup_window_title = 2131951943;

    public static int dropdown_menu = 2131952095;

    public static int error = 2131952111;

    public static int height_picker_dialog_cancel = 2131952251;

    public static int height_picker_dialog_confirm = 2131952252;

    public static int height_picker_dialog_title = 2131952253;

    public static int in_progress = 2131952300;

    public static int indeterminate = 2131952301;

    public static int invite_member_banner_dashboard_button = 2131952305;

    public static int invite_member_banner_dashboard_subtitle = 2131952306;

    public static int invite_member_banner_dashboard_title = 2131952307;

    public static int m3c_bottom_sheet_collapse_description = 2131952364;

    public static int m3c_bottom_sheet_dismiss_description = 2131952365;

    public static int m3c_bottom_sheet_drag_handle_description = 2131952366;

    public static int m3c_bottom_sheet_expand_description = 2131952367;

    public static int m3c_bottom_sheet_pane_title = 2131952368;

    public static int m3c_date_input_headline = 2131952369;

    public static int m3c_date_input_headline_description = 2131952370;

    public static int m3c_date_input_invalid_for_pattern = 2131952371;

    public static int m3c_date_input_invalid_not_allowed = 2131952372;

    public static int m3c_date_input_invalid_year_range = 2131952373;

    public static int m3c_date_input_label = 2131952374;

    public static int m3c_date_input_no_input_description = 2131952375;

    public static int m3c_date_input_title = 2131952376;

    public static int m3c_date_picker_headline = 2131952377;

    public static int m3c_date_picker_headline_description = 2131952378;

    public static int m3c_date_picker_navigate_to_year_description = 2131952379;

    public static int m3c_date_picker_no_selection_description = 2131952380;

    public static int m3c_date_picker_scroll_to_earlier_years = 2131952381;

    public static int m3c_date_picker_scroll_to_later_years = 2131952382;

    public static int m3c_date_picker_switch_to_calendar_mode = 2131952383;

    public static int m3c_date_picker_switch_to_day_selection = 2131952384;

    public static int m3c_date_picker_switch_to_input_mode = 2131952385;

    public static int m3c_date_picker_switch_to_next_month = 2131952386;

    public static int m3c_date_picker_switch_to_previous_month = 2131952387;

    public static int m3c_date_picker_switch_to_year_selection = 2131952388;

    public static int m3c_date_picker_title = 2131952389;

    public static int m3c_date_picker_today_description = 2131952390;

    public static int m3c_date_picker_year_picker_pane_title = 2131952391;

    public static int m3c_date_range_input_invalid_range_input = 2131952392;

    public static int m3c_date_range_input_title = 2131952393;

    public static int m3c_date_range_picker_day_in_range = 2131952394;

    public static int m3c_date_range_picker_end_headline = 2131952395;

    public static int m3c_date_range_picker_scroll_to_next_month = 2131952396;

    public static int m3c_date_range_picker_scroll_to_previous_month = 2131952397;

    public static int m3c_date_range_picker_start_headline = 2131952398;

    public static int m3c_date_range_picker_title = 2131952399;

    public static int m3c_dialog = 2131952400;

    public static int m3c_dropdown_menu_collapsed = 2131952401;

    public static int m3c_dropdown_menu_expanded = 2131952402;

    public static int m3c_dropdown_menu_toggle = 2131952403;

    public static int m3c_search_bar_search = 2131952404;

    public static int m3c_snackbar_dismiss = 2131952405;

    public static int m3c_suggestions_available = 2131952406;

    public static int m3c_time_picker_am = 2131952407;

    public static int m3c_time_picker_hour = 2131952408;

    public static int m3c_time_picker_hour_24h_suffix = 2131952409;

    public static int m3c_time_picker_hour_selection = 2131952410;

    public static int m3c_time_picker_hour_suffix = 2131952411;

    public static int m3c_time_picker_hour_text_field = 2131952412;

    public static int m3c_time_picker_minute = 2131952413;

    public static int m3c_time_picker_minute_selection = 2131952414;

    public static int m3c_time_picker_minute_suffix = 2131952415;

    public static int m3c_time_picker_minute_text_field = 2131952416;

    public static int m3c_time_picker_period_toggle_description = 2131952417;

    public static int m3c_time_picker_pm = 2131952418;

    public static int m3c_tooltip_long_press_label = 2131952419;

    public static int m3c_tooltip_pane_description = 2131952420;

    public static int navigation_menu = 2131952531;

    public static int network_connection_error_title = 2131952533;

    public static int network_error = 2131952534;

    public static int not_selected = 2131952544;

    public static int offline = 2131952605;

    public static int range_end = 2131952759;

    public static int range_start = 2131952760;

    public static int search_menu_title = 2131952830;

    public static int selected = 2131952853;

    public static int settings_app_version = 2131952860;

    public static int snackbar_pane_title = 2131952910;

    public static int state_empty = 2131953065;

    public static int state_off = 2131953066;

    public static int state_on = 2131953067;

    public static int status_bar_notification_info_overflow = 2131953068;

    public static int support_text_at = 2131953072;

    public static int support_text_ca = 2131953073;

    public static int support_text_de = 2131953074;

    public static int support_text_default = 2131953075;

    public static int support_text_dk = 2131953076;

    public static int support_text_fi = 2131953077;

    public static int support_text_fr = 2131953078;

    public static int support_text_gb = 2131953079;

    public static int support_text_gl = 2131953080;

    public static int support_text_is = 2131953081;

    public static int support_text_it = 2131953082;

    public static int support_text_no = 2131953083;

    public static int support_text_se = 2131953084;

    public static int support_text_us = 2131953085;

    public static int switch_role = 2131953130;

    public static int tab = 2131953131;

    public static int template_percent = 2131953134;

    public static int tooltip_description = 2131953139;

    public static int tooltip_label = 2131953140;

    public static int try_again = 2131953143;
  }
}
