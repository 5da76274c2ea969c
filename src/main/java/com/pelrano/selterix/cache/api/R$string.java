/*
 * Maps each string name to a fixed int identifier in the same form as the layout holder: public
 * static int fields assigned once by a static initializer when the class is first initialized.
 * Callers read a field, for example R$string.state_on, to obtain its number, and the class has no
 * methods and no other state. Values are distinct and rise in declaration order, yet they contain
 * wide gaps, so neighbouring names cannot be assumed to differ by one.
 */
package com.pelrano.selterix.cache.api;

/**
 * Final, so it cannot be subclassed, and every member is static, so code reaches the identifiers
 * by class name without creating an instance.
 */
public final class R$string {
    /**
     * These fields are not final, so each one is read at run time instead of being inlined as a
     * constant. None can appear as a switch case label, and each stays writable by any code that
     * can see it.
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
        // The block runs once, on the first access to any field and before that access returns,
        // which keeps readers from seeing the default 0. The 27 abc_ identifiers are consecutive,
        // from 2131951624 through 2131951624 + 26 = 2131951650.
        R$string.abc_action_bar_home_description = 2131951624;
        R$string.abc_action_bar_up_description = 2131951625;
        R$string.abc_action_menu_overflow_description = 2131951626;
        R$string.abc_action_mode_done = 2131951627;
        R$string.abc_activity_chooser_view_see_all = 2131951628;
        R$string.abc_activitychooserview_choose_application = 2131951629;
        R$string.abc_capital_off = 2131951630;
        R$string.abc_capital_on = 2131951631;
        R$string.abc_menu_alt_shortcut_label = 2131951632;
        R$string.abc_menu_ctrl_shortcut_label = 2131951633;
        R$string.abc_menu_delete_shortcut_label = 2131951634;
        R$string.abc_menu_enter_shortcut_label = 2131951635;
        R$string.abc_menu_function_shortcut_label = 2131951636;
        R$string.abc_menu_meta_shortcut_label = 2131951637;
        R$string.abc_menu_shift_shortcut_label = 2131951638;
        R$string.abc_menu_space_shortcut_label = 2131951639;
        R$string.abc_menu_sym_shortcut_label = 2131951640;
        R$string.abc_prepend_shortcut_label = 2131951641;
        R$string.abc_search_hint = 2131951642;
        R$string.abc_searchview_description_clear = 2131951643;
        R$string.abc_searchview_description_query = 2131951644;
        R$string.abc_searchview_description_search = 2131951645;
        R$string.abc_searchview_description_submit = 2131951646;
        R$string.abc_searchview_description_voice = 2131951647;
        R$string.abc_shareactionprovider_share_with = 2131951648;
        R$string.abc_shareactionprovider_share_with_application = 2131951649;
        R$string.abc_toolbar_collapse_description = 2131951650;
        // A gap opens here: androidx_startup is 2131951689, which is 39 above
        // abc_toolbar_collapse_description, and the next run starts 42 higher still.
        R$string.androidx_startup = 2131951689;
        // The seven call_notification_ identifiers run consecutively from 2131951731 to
        // 2131951737.
        R$string.call_notification_answer_action = 2131951731;
        R$string.call_notification_answer_video_action = 2131951732;
        R$string.call_notification_decline_action = 2131951733;
        R$string.call_notification_hang_up_action = 2131951734;
        R$string.call_notification_incoming_text = 2131951735;
        R$string.call_notification_ongoing_text = 2131951736;
        R$string.call_notification_screening_text = 2131951737;
        // From here the values climb in larger steps. close_drawer (2131951862) and close_sheet
        // (2131951863) form a pair, and range_end and range_start likewise differ by one.
        R$string.close_drawer = 2131951862;
        R$string.close_sheet = 2131951863;
        R$string.default_error_message = 2131951942;
        R$string.default_popup_window_title = 2131951943;
        R$string.dropdown_menu = 2131952095;
        R$string.in_progress = 2131952300;
        R$string.indeterminate = 2131952301;
        R$string.navigation_menu = 2131952531;
        R$string.not_selected = 2131952544;
        R$string.range_end = 2131952759;
        R$string.range_start = 2131952760;
        R$string.search_menu_title = 2131952830;
        R$string.selected = 2131952853;
        // state_empty, state_off, state_on and status_bar_notification_info_overflow take four
        // consecutive values, from 2131953065 to 2131953068.
        R$string.state_empty = 2131953065;
        R$string.state_off = 2131953066;
        R$string.state_on = 2131953067;
        R$string.status_bar_notification_info_overflow = 2131953068;
        R$string.switch_role = 2131953130;
        R$string.tab = 2131953131;
        // The final value, 2131953134, is 3 above the 2131953131 assigned to tab, so even the tail
        // of the table is not contiguous.
        R$string.template_percent = 2131953134;
    }
}
