/*
 * Holds one public static int per layout name, each filled in by the static initializer when the
 * class is first initialized, so any code reading a field gets the number assigned below. The
 * class has no methods and no state beyond these fields, and callers use them only as named
 * integer keys. Values rise in the same order the fields are declared, and no two fields in this
 * class share a value.
 */
package com.pelrano.selterix.cache.impl;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies a
 * default one, though nothing here needs an instance.
 */
public final class R$layout {
  /**
   * Fields are not final, so they are not compile-time constants: every read goes through the
   * field at run time and triggers class initialization, and a changed value here is seen by
   * callers without recompiling them.
   */
  public static int abc_action_bar_title_item;
  
  public static int abc_action_bar_up_container;
  
  public static int abc_action_menu_item_layout;
  
  public static int abc_action_menu_layout;
  
  public static int abc_action_mode_bar;
  
  public static int abc_action_mode_close_item_material;
  
  public static int abc_activity_chooser_view;
  
  public static int abc_activity_chooser_view_list_item;
  
  public static int abc_alert_dialog_button_bar_material;
  
  public static int abc_alert_dialog_material;
  
  public static int abc_alert_dialog_title_material;
  
  public static int abc_cascading_menu_item_layout;
  
  public static int abc_dialog_title_material;
  
  public static int abc_expanded_menu_layout;
  
  public static int abc_list_menu_item_checkbox;
  
  public static int abc_list_menu_item_icon;
  
  public static int abc_list_menu_item_layout;
  
  public static int abc_list_menu_item_radio;
  
  public static int abc_popup_menu_header_item_layout;
  
  public static int abc_popup_menu_item_layout;
  
  public static int abc_screen_content_include;
  
  public static int abc_screen_simple;
  
  public static int abc_screen_simple_overlay_action_mode;
  
  public static int abc_screen_toolbar;
  
  public static int abc_search_dropdown_item_icons_2line;
  
  public static int abc_search_view;
  
  public static int abc_select_dialog_material;
  
  public static int abc_tooltip;
  
  public static int custom_dialog;
  
  public static int ime_base_split_test_activity;
  
  public static int ime_secondary_split_test_activity;
  
  public static int notification_action;
  
  public static int notification_action_tombstone;
  
  public static int notification_template_custom_big;
  
  public static int notification_template_icon_group;
  
  public static int notification_template_part_chronometer;
  
  public static int notification_template_part_time;
  
  public static int select_dialog_item_material;
  
  public static int select_dialog_multichoice_material;
  
  public static int select_dialog_singlechoice_material;
  
  public static int support_simple_spinner_dropdown_item;
  
  static {
    // Each assignment runs once, in source order, during class initialization; the first 28 values
    // climb by exactly one from 2131558400 to 2131558427, matching the 28 abc_ fields above.
    abc_action_bar_title_item = 2131558400;
    abc_action_bar_up_container = 2131558401;
    abc_action_menu_item_layout = 2131558402;
    abc_action_menu_layout = 2131558403;
    abc_action_mode_bar = 2131558404;
    abc_action_mode_close_item_material = 2131558405;
    abc_activity_chooser_view = 2131558406;
    abc_activity_chooser_view_list_item = 2131558407;
    abc_alert_dialog_button_bar_material = 2131558408;
    abc_alert_dialog_material = 2131558409;
    abc_alert_dialog_title_material = 2131558410;
    abc_cascading_menu_item_layout = 2131558411;
    abc_dialog_title_material = 2131558412;
    abc_expanded_menu_layout = 2131558413;
    abc_list_menu_item_checkbox = 2131558414;
    abc_list_menu_item_icon = 2131558415;
    abc_list_menu_item_layout = 2131558416;
    abc_list_menu_item_radio = 2131558417;
    abc_popup_menu_header_item_layout = 2131558418;
    abc_popup_menu_item_layout = 2131558419;
    abc_screen_content_include = 2131558420;
    abc_screen_simple = 2131558421;
    abc_screen_simple_overlay_action_mode = 2131558422;
    abc_screen_toolbar = 2131558423;
    abc_search_dropdown_item_icons_2line = 2131558424;
    abc_search_view = 2131558425;
    abc_select_dialog_material = 2131558426;
    abc_tooltip = 2131558427;
    // The sequence skips here: 2131558459 is 32 more than the previous 2131558427, so values are
    // not dense and cannot be worked out by adding an offset to another field.
    custom_dialog = 2131558459;
    ime_base_split_test_activity = 2131558487;
    ime_secondary_split_test_activity = 2131558488;
    notification_action = 2131558561;
    notification_action_tombstone = 2131558562;
    notification_template_custom_big = 2131558569;
    notification_template_icon_group = 2131558570;
    notification_template_part_chronometer = 2131558574;
    notification_template_part_time = 2131558575;
    select_dialog_item_material = 2131558576;
    select_dialog_multichoice_material = 2131558577;
    select_dialog_singlechoice_material = 2131558578;
    // Last and largest assignment; from 2131558400 up to here the class spans 182 numbers but uses
    // only 41 of them, one per field.
    support_simple_spinner_dropdown_item = 2131558581;
  }
}
