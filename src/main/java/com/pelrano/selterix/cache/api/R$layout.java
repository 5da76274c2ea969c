/*
 * Maps each layout name to a fixed int identifier through public static fields that a static
 * initializer fills in once, when the class is first initialized. Callers read a field such as
 * R$layout.abc_tooltip to get its number, and the class has no methods and holds no other state.
 * The values are distinct and rise in declaration order but are not contiguous, so no identifier
 * should be derived from another by adding an offset.
 */
package com.pelrano.selterix.cache.api;

/**
 * Being final, the class cannot be subclassed, and since every member is static, code refers to it
 * by class name rather than through an instance.
 */
public final class R$layout {
    /**
     * The fields are static but not final, so they are not compile-time constants: the compiler
     * cannot inline them into other classes or accept them as switch case labels, and any code
     * that can see them may reassign one at run time.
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
        // Java runs this block once during class initialization, which the first read of any field
        // triggers, so a reader sees these numbers rather than the default 0. The first 28 entries
        // are consecutive: abc_action_bar_title_item is 2131558400 and abc_tooltip is 2131558400 +
        // 27 = 2131558427.
        R$layout.abc_action_bar_title_item = 2131558400;
        R$layout.abc_action_bar_up_container = 2131558401;
        R$layout.abc_action_menu_item_layout = 2131558402;
        R$layout.abc_action_menu_layout = 2131558403;
        R$layout.abc_action_mode_bar = 2131558404;
        R$layout.abc_action_mode_close_item_material = 2131558405;
        R$layout.abc_activity_chooser_view = 2131558406;
        R$layout.abc_activity_chooser_view_list_item = 2131558407;
        R$layout.abc_alert_dialog_button_bar_material = 2131558408;
        R$layout.abc_alert_dialog_material = 2131558409;
        R$layout.abc_alert_dialog_title_material = 2131558410;
        R$layout.abc_cascading_menu_item_layout = 2131558411;
        R$layout.abc_dialog_title_material = 2131558412;
        R$layout.abc_expanded_menu_layout = 2131558413;
        R$layout.abc_list_menu_item_checkbox = 2131558414;
        R$layout.abc_list_menu_item_icon = 2131558415;
        R$layout.abc_list_menu_item_layout = 2131558416;
        R$layout.abc_list_menu_item_radio = 2131558417;
        R$layout.abc_popup_menu_header_item_layout = 2131558418;
        R$layout.abc_popup_menu_item_layout = 2131558419;
        R$layout.abc_screen_content_include = 2131558420;
        R$layout.abc_screen_simple = 2131558421;
        R$layout.abc_screen_simple_overlay_action_mode = 2131558422;
        R$layout.abc_screen_toolbar = 2131558423;
        R$layout.abc_search_dropdown_item_icons_2line = 2131558424;
        R$layout.abc_search_view = 2131558425;
        R$layout.abc_select_dialog_material = 2131558426;
        R$layout.abc_tooltip = 2131558427;
        // The run breaks here: custom_dialog is 2131558459, which is 32 above abc_tooltip, and
        // later entries form short runs, such as 2131558487 and 2131558488 for the two ime_
        // layouts.
        R$layout.custom_dialog = 2131558459;
        R$layout.ime_base_split_test_activity = 2131558487;
        R$layout.ime_secondary_split_test_activity = 2131558488;
        R$layout.notification_action = 2131558561;
        R$layout.notification_action_tombstone = 2131558562;
        R$layout.notification_template_custom_big = 2131558569;
        R$layout.notification_template_icon_group = 2131558570;
        R$layout.notification_template_part_chronometer = 2131558574;
        R$layout.notification_template_part_time = 2131558575;
        // The three select_dialog_ entries are consecutive, from 2131558576 to 2131558578, while
        // the last value, 2131558581, skips two numbers after them.
        R$layout.select_dialog_item_material = 2131558576;
        R$layout.select_dialog_multichoice_material = 2131558577;
        R$layout.select_dialog_singlechoice_material = 2131558578;
        R$layout.support_simple_spinner_dropdown_item = 2131558581;
    }
}
