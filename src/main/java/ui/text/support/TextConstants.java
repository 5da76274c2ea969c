/*
 * Fixed placeholder strings: ten H characters, and two such lines joined by a newline, 21
 * characters in total.
 */
package ui.text.support;

public abstract class TextConstants {

    private static final String placeholderText = "H".repeat(10);
    private static final String doublePlaceholderText = placeholderText + "\n" + placeholderText;

    public static final String getPlaceholderText() {
        return placeholderText;
    }

    public static final String getDoublePlaceholderText() {
        return doublePlaceholderText;
    }
}
