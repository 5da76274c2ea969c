/*
 * Layout resource IDs for the context menu page and one menu row.
 */
package androidx.browser;

public final class R$layout {
    public static int browser_actions_context_menu_page = 2131558452;
    public static int browser_actions_context_menu_row = 2131558453;
}
