/*
 * Maps names to Android resource identifiers of the id type, one public static int per name, so
 * other code can pass the Android resource system a number instead of a name. Every value follows
 * the platform's 0xPPTTEEEE layout: 0x7f0a0010 splits into package byte 0x7f, type byte 0x0a
 * (shared by every field here) and entry 0x0010. Names appear in ASCII order, and values rise
 * strictly in that same order. The class computes and checks nothing; it is a table read one field
 * at a time.
 */
package com.pelrano.selterix.feature.daltedor.impl;

/**
 * Final and holding only static fields, so it cannot be subclassed and its ids are read as
 * R$id.name; a top-level class whose name contains $ must be written that way in Java source, not
 * as R.id.
 */
public final class R$id {
  /**
   * The fields are static but not final, so Java treats none of them as a compile-time constant.
   * Each read fetches the field's current value instead of an inlined number, none can be a switch
   * case label, and an assignment anywhere changes what every later reader sees.
   */
  public static int accessibility_action_clickable_span = 0x7f0a0010;

  /**
   * The 32 accessibility_custom_action_N fields take consecutive values 0x7f0a0011 through
   * 0x7f0a0030, in name order rather than numeric order of N: _0 is 0x7f0a0011, _1 is 0x7f0a0012,
   * and the next value, 0x7f0a0013, belongs to _10.
   */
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

  /**
   * Because of that order, adding N to the id of _0 does not give the id of _N. For example,
   * 0x7f0a0011 plus 2 is 0x7f0a0013, which is _10, while _2 is 0x7f0a001d, so look each id up by
   * its own field.
   */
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

  /**
   * _9 closes the run at 0x7f0a0030, the largest value in the sequence, even though _31 has the
   * largest N.
   */
  public static int accessibility_custom_action_9 = 0x7f0a0030;

  /**
   * Entry numbers are not contiguous after the accessibility run: action_bar jumps from 0x0030 to
   * 0x0035, so no id here can be derived from a neighbour's offset.
   */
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

  /**
   * edit_text_id at entry 0x0110 shows that the entry is the full low 16 bits, not one byte; the
   * type byte 0x0a above it stays the same.
   */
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

  /**
   * line1 and line3 sit at adjacent entries 0x01a0 and 0x01a1, so the digit in a name says nothing
   * about its number.
   */
  public static int line1 = 0x7f0a01a0;

  public static int line3 = 0x7f0a01a1;

  /**
   * listMode comes before list_item because names sort by raw character code and uppercase M
   * (0x4d) is below underscore (0x5f). scrollIndicatorDown before scrollView and text2 before
   * textSpacerNoButtons follow the same rule.
   */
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

  /**
   * The thirteen tag_ fields run without gaps from 0x7f0a02d9 to 0x7f0a02e5 in name order, and
   * text takes the next value, 0x7f0a02e6.
   */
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

  /**
   * title, titleDividerNoCustom and title_template run from 0x7f0a02f9 to 0x7f0a02fb; the
   * camel-case name lands in the middle because 'D' sorts below '_'.
   */
  public static int title = 0x7f0a02f9;

  public static int titleDividerNoCustom = 0x7f0a02fa;

  public static int title_template = 0x7f0a02fb;

  public static int topPanel = 0x7f0a0303;

  public static int unchecked = 0x7f0a0310;

  public static int uniform = 0x7f0a0311;

  public static int up = 0x7f0a0313;

  public static int view_tree_disjoint_parent = 0x7f0a031f;

  public static int view_tree_lifecycle_owner = 0x7f0a0320;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0321;

  public static int view_tree_saved_state_registry_owner = 0x7f0a0322;

  public static int view_tree_view_model_store_owner = 0x7f0a0323;

  public static int visible_removing_fragment_view_tag = 0x7f0a0325;

  public static int wrap_content = 0x7f0a0333;

  /**
   * wrapped_composition_tag holds the highest id here, 0x7f0a0335, which is 2131362613 as a signed
   * int. It is positive because the top byte 0x7f is below 0x80, and that holds for every field in
   * this class.
   */
  public static int wrapped_composition_tag = 0x7f0a0335;
}
