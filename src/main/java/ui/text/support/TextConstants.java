package ui.text.support;

import tg.r;

public abstract class TextConstants {

    /**
     * Built once at class load. The double form joins two copies with a newline.
     */
    private static final String placeholderText = r.F("H", 10);
    private static final String doublePlaceholderText = placeholderText + "\n" + placeholderText;

    public static final String getPlaceholderText() {
        return placeholderText;
    }

    public static final String getDoublePlaceholderText() {
        return doublePlaceholderText;
    }
}
