/*
 * Holds integer IDs for layouts, one public static field per name, for code that needs a layout
 * ID. Every value here starts with 0x7f0d, while the string IDs in the neighbouring class start
 * with 0x7f13, so the upper half tells the two kinds apart.
 */
package com.pelrano.selterix.datastoreaccessor;

/**
 * The class is final and has only static fields, so it is used through the class name and cannot
 * be extended.
 */
public final class R$layout {
    /**
     * These fields are not final, so they are not constant expressions: they cannot serve as
     * switch case labels, and each read fetches the field's current value.
     */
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
    /**
     * Values rise in declaration order but skip ahead, here from 0x7f0d001b to 0x7f0d003b, so an
     * ID cannot be worked out by counting fields.
     */
    public static int custom_dialog = 0x7f0d003b;
    public static int ime_base_split_test_activity = 0x7f0d0057;
    public static int ime_secondary_split_test_activity = 0x7f0d0058;
    public static int notification_action = 0x7f0d00a1;
    public static int notification_action_tombstone = 0x7f0d00a2;
    public static int notification_template_custom_big = 0x7f0d00a9;
    public static int notification_template_icon_group = 0x7f0d00aa;
    public static int notification_template_part_chronometer = 0x7f0d00ae;
    public static int notification_template_part_time = 0x7f0d00af;
    /**
     * The three select_dialog entries take consecutive values 0x7f0d00b0 to 0x7f0d00b2, while
     * support_simple_spinner_dropdown_item jumps to 0x7f0d00b5.
     */
    public static int select_dialog_item_material = 0x7f0d00b0;
    public static int select_dialog_multichoice_material = 0x7f0d00b1;
    public static int select_dialog_singlechoice_material = 0x7f0d00b2;
    public static int support_simple_spinner_dropdown_item = 0x7f0d00b5;
}
