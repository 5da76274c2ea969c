/*
 * String resource IDs for the copy toast and the three fallback menu items.
 */
package androidx.browser;

public final class R$string {
    public static int copy_toast_msg = 2131951907;
    public static int fallback_menu_item_copy_link = 2131952131;
    public static int fallback_menu_item_open_in_browser = 2131952132;
    public static int fallback_menu_item_share_link = 2131952133;
}
