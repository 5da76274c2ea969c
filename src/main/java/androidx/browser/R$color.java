/*
 * Android resource IDs for the colors of the browser actions context menu.
 */
package androidx.browser;

public final class R$color {
    public static int browser_actions_bg_grey = 2131099699;
    public static int browser_actions_divider_color = 2131099700;
    public static int browser_actions_text_color = 2131099701;
    public static int browser_actions_title_color = 2131099702;
}
