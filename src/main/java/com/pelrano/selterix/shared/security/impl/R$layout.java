/*
 * Maps layout names to int identifiers, with one public static int field per layout and no
 * methods, so code can refer to a layout by field instead of by string. The fields are not final,
 * so javac does not inline them into callers, and each use reads the static field at run time.
 */
package com.pelrano.selterix.shared.security.impl;

/**
 * Every value here has the upper half 0x7f0b, and the lower half rises in declaration order. A new
 * entry needs a value not already used in this class, or two layout names would resolve to the
 * same number.
 */
public final class R$layout {
  public static int abc_action_bar_title_item = 0x7f0b0000;

  public static int abc_action_bar_up_container = 0x7f0b0001;

  public static int abc_action_menu_item_layout = 0x7f0b0002;

  public static int abc_action_menu_layout = 0x7f0b0003;

  public static int abc_action_mode_bar = 0x7f0b0004;

  public static int abc_action_mode_close_item_material = 0x7f0b0005;

  public static int abc_activity_chooser_view = 0x7f0b0006;

  public static int abc_activity_chooser_view_list_item = 0x7f0b0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;

  public static int abc_alert_dialog_material = 0x7f0b0009;

  public static int abc_alert_dialog_title_material = 0x7f0b000a;

  public static int abc_cascading_menu_item_layout = 0x7f0b000b;

  public static int abc_dialog_title_material = 0x7f0b000c;

  public static int abc_expanded_menu_layout = 0x7f0b000d;

  public static int abc_list_menu_item_checkbox = 0x7f0b000e;

  public static int abc_list_menu_item_icon = 0x7f0b000f;

  public static int abc_list_menu_item_layout = 0x7f0b0010;

  public static int abc_list_menu_item_radio = 0x7f0b0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0b0012;

  public static int abc_popup_menu_item_layout = 0x7f0b0013;

  public static int abc_screen_content_include = 0x7f0b0014;

  public static int abc_screen_simple = 0x7f0b0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;

  public static int abc_screen_toolbar = 0x7f0b0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;

  public static int abc_search_view = 0x7f0b0019;

  public static int abc_select_dialog_material = 0x7f0b001a;

  /**
   * After abc_tooltip at 0x7f0b001b, the next value jumps to 0x7f0b003b. No field here is assigned
   * a number in that gap, so the numbering is ordered but not contiguous.
   */
  public static int abc_tooltip = 0x7f0b001b;

  public static int custom_dialog = 0x7f0b003b;

  public static int ime_base_split_test_activity = 0x7f0b0057;

  public static int ime_secondary_split_test_activity = 0x7f0b0058;

  public static int notification_action = 0x7f0b00a1;

  public static int notification_action_tombstone = 0x7f0b00a2;

  public static int notification_template_custom_big = 0x7f0b00a9;

  public static int notification_template_icon_group = 0x7f0b00aa;

  public static int notification_template_part_chronometer = 0x7f0b00ae;

  public static int notification_template_part_time = 0x7f0b00af;

  public static int select_dialog_item_material = 0x7f0b00b0;

  public static int select_dialog_multichoice_material = 0x7f0b00b1;

  public static int select_dialog_singlechoice_material = 0x7f0b00b2;

  /**
   * Last and highest entry at 0x7f0b00b5. Throughout the class, field order follows numeric order.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0b00b5;
}
