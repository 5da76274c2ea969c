/*
 * Resource IDs for the context menu's views: the header text, each item's icon and text, the item
 * list, and the menu view.
 */
package androidx.browser;

public final class R$id {
    public static int browser_actions_header_text = 2131361920;
    public static int browser_actions_menu_item_icon = 2131361921;
    public static int browser_actions_menu_item_text = 2131361922;
    public static int browser_actions_menu_items = 2131361923;
    public static int browser_actions_menu_view = 2131361924;
}
