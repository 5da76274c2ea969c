/*
 * Maps each string name to a public static int, with every value set by the static initializer
 * when the class is first initialized. It has no behaviour of its own, and code elsewhere only
 * reads these fields as named integer keys. Values grow in declaration order and are all distinct,
 * both within this class and from the layout class beside it, whose numbers all sit below
 * 2131558582.
 */
package com.pelrano.selterix.cache.impl;

/**
 * Final, with nothing but fields and their initializer, so it serves only as a namespace for the
 * static ints below.
 */
public final class R$string {
  /**
   * Like every field here, left non-final, so readers load the current value at run time rather
   * than having it copied into their own code.
   */
  public static int abc_action_bar_home_description;
  
  public static int abc_action_bar_up_description;
  
  public static int abc_action_menu_overflow_description;
  
  public static int abc_action_mode_done;
  
  public static int abc_activity_chooser_view_see_all;
  
  public static int abc_activitychooserview_choose_application;
  
  public static int abc_capital_off;
  
  public static int abc_capital_on;
  
  public static int abc_menu_alt_shortcut_label;
  
  public static int abc_menu_ctrl_shortcut_label;
  
  public static int abc_menu_delete_shortcut_label;
  
  public static int abc_menu_enter_shortcut_label;
  
  public static int abc_menu_function_shortcut_label;
  
  public static int abc_menu_meta_shortcut_label;
  
  public static int abc_menu_shift_shortcut_label;
  
  public static int abc_menu_space_shortcut_label;
  
  public static int abc_menu_sym_shortcut_label;
  
  public static int abc_prepend_shortcut_label;
  
  public static int abc_search_hint;
  
  public static int abc_searchview_description_clear;
  
  public static int abc_searchview_description_query;
  
  public static int abc_searchview_description_search;
  
  public static int abc_searchview_description_submit;
  
  public static int abc_searchview_description_voice;
  
  public static int abc_shareactionprovider_share_with;
  
  public static int abc_shareactionprovider_share_with_application;
  
  public static int abc_toolbar_collapse_description;
  
  /**
   * Starts a new run after a gap: androidx_startup gets 2131951689, which is 39 above the
   * 2131951650 given to abc_toolbar_collapse_description.
   */
  public static int androidx_startup;
  
  public static int call_notification_answer_action;
  
  public static int call_notification_answer_video_action;
  
  public static int call_notification_decline_action;
  
  public static int call_notification_hang_up_action;
  
  public static int call_notification_incoming_text;
  
  public static int call_notification_ongoing_text;
  
  public static int call_notification_screening_text;
  
  public static int close_drawer;
  
  public static int close_sheet;
  
  public static int default_error_message;
  
  public static int default_popup_window_title;
  
  public static int dropdown_menu;
  
  public static int in_progress;
  
  public static int indeterminate;
  
  public static int navigation_menu;
  
  public static int not_selected;
  
  public static int range_end;
  
  public static int range_start;
  
  public static int search_menu_title;
  
  public static int selected;
  
  public static int state_empty;
  
  public static int state_off;
  
  public static int state_on;
  
  public static int status_bar_notification_info_overflow;
  
  public static int switch_role;
  
  public static int tab;
  
  public static int template_percent;
  
  static {
    // The 27 abc_ strings take consecutive numbers, 2131951624 through 2131951650, one step per
    // line.
    abc_action_bar_home_description = 2131951624;
    abc_action_bar_up_description = 2131951625;
    abc_action_menu_overflow_description = 2131951626;
    abc_action_mode_done = 2131951627;
    abc_activity_chooser_view_see_all = 2131951628;
    abc_activitychooserview_choose_application = 2131951629;
    abc_capital_off = 2131951630;
    abc_capital_on = 2131951631;
    abc_menu_alt_shortcut_label = 2131951632;
    abc_menu_ctrl_shortcut_label = 2131951633;
    abc_menu_delete_shortcut_label = 2131951634;
    abc_menu_enter_shortcut_label = 2131951635;
    abc_menu_function_shortcut_label = 2131951636;
    abc_menu_meta_shortcut_label = 2131951637;
    abc_menu_shift_shortcut_label = 2131951638;
    abc_menu_space_shortcut_label = 2131951639;
    abc_menu_sym_shortcut_label = 2131951640;
    abc_prepend_shortcut_label = 2131951641;
    abc_search_hint = 2131951642;
    abc_searchview_description_clear = 2131951643;
    abc_searchview_description_query = 2131951644;
    abc_searchview_description_search = 2131951645;
    abc_searchview_description_submit = 2131951646;
    abc_searchview_description_voice = 2131951647;
    abc_shareactionprovider_share_with = 2131951648;
    abc_shareactionprovider_share_with_application = 2131951649;
    abc_toolbar_collapse_description = 2131951650;
    androidx_startup = 2131951689;
    // The seven call_notification_ entries run contiguously from 2131951731 to 2131951737, so
    // their order here matches their numeric order.
    call_notification_answer_action = 2131951731;
    call_notification_answer_video_action = 2131951732;
    call_notification_decline_action = 2131951733;
    call_notification_hang_up_action = 2131951734;
    call_notification_incoming_text = 2131951735;
    call_notification_ongoing_text = 2131951736;
    call_notification_screening_text = 2131951737;
    close_drawer = 2131951862;
    close_sheet = 2131951863;
    default_error_message = 2131951942;
    default_popup_window_title = 2131951943;
    // Gaps between groups vary widely; dropdown_menu at 2131952095 lies 152 above
    // default_popup_window_title, so neighbouring fields cannot be assumed to be one apart.
    dropdown_menu = 2131952095;
    in_progress = 2131952300;
    indeterminate = 2131952301;
    navigation_menu = 2131952531;
    not_selected = 2131952544;
    range_end = 2131952759;
    range_start = 2131952760;
    search_menu_title = 2131952830;
    selected = 2131952853;
    // state_empty, state_off, state_on and status_bar_notification_info_overflow form the only run
    // of four consecutive values after the call_notification_ group, 2131953065 to 2131953068.
    state_empty = 2131953065;
    state_off = 2131953066;
    state_on = 2131953067;
    status_bar_notification_info_overflow = 2131953068;
    switch_role = 2131953130;
    tab = 2131953131;
    // Last and largest assignment; from 2131951624 to 2131953134 the class spans 1511 numbers yet
    // declares only 55 fields.
    template_percent = 2131953134;
  }
}
