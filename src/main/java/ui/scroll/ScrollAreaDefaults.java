/*
 * Singleton holding one constant, a thickness of 48 as a float, read through getThickness.
 */
package ui.scroll;

public final class ScrollAreaDefaults {

    public static final ScrollAreaDefaults INSTANCE = new ScrollAreaDefaults();

    private static final float thickness = (float) 48;

    private ScrollAreaDefaults() {
    }

    public final float getThickness() {
        return thickness;
    }
}
