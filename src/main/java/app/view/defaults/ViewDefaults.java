/*
 * Shared drawing defaults: scratch PointF objects, boxed Float and Integer values, a ColorFilter,
 * an empty Integer array, the default typeface, a Path, a 1x1 bitmap and a fixed text. As
 * interface fields they are all implicitly public, static and final, so every reader shares one
 * object of each.
 */
package app.view.defaults;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

import events.ObdDetailEvent;

public interface ViewDefaults {
    /**
     * These PointF objects are mutable and shared, so a change made by one caller is seen by all
     * others.
     */
    public static final PointF tempPointA = new PointF();
    public static final PointF tempPointB = new PointF();
    public static final PointF tempPointC = new PointF();
    public static final PointF tempPointD = new PointF();
    public static final PointF tempPointE = new PointF();

    /**
     * Boxed Floats are not compile-time constants, so reading one initializes the whole interface,
     * including the Bitmap, Path and ObdDetailEvent below.
     */
    public static final Float zeroFloat = 0f;
    public static final Float unitFloat = 1f;
    public static final Float defaultStrokeWidth = zeroFloat;
    /**
     * defaultAlpha refers to defaultStrokeWidth, which refers to zeroFloat, so both are the same
     * Float object holding 0.
     */
    public static final Float defaultAlpha = defaultStrokeWidth;
    public static final Float floatTwo = 2f;
    public static final Float floatThree = 3f;
    public static final Float floatFour = 4f;
    public static final Float floatFive = 5f;
    public static final Float floatSix = 6f;
    public static final Float floatSeven = 7f;
    public static final Float floatEight = 8f;
    public static final Float floatNine = 9f;
    public static final Float floatTen = 10f;
    public static final Float floatEleven = 11f;
    public static final Float floatTwelve = 12f;
    public static final Float floatTwelvePointOne = 12.1f;
    public static final Float floatThirteen = 13f;
    public static final Float floatFourteen = 14f;
    public static final Float textSizeLarge = 15f;
    public static final Float textSizeMedium = 16f;
    /**
     * The aliases follow their sources: defaultTextSizeAlias is 15, defaultTextSizeAlias2 is 16
     * and defaultTextSizeAlias3 is 17.
     */
    public static final Float defaultTextSizeAlias = textSizeLarge;
    public static final Float defaultTextSizeAlias2 = textSizeMedium;
    public static final Float textSizeSmall = 17f;
    public static final Float defaultTextSizeAlias3 = textSizeSmall;
    public static final Float floatEighteen = 18f;

    public ColorFilter defaultColorFilter = new ColorFilter();
    public Integer[] emptyIntegerArray = new Integer[]{};
    public static final Integer SMALL_INT_1 = 1;
    public static final Integer SMALL_INT_2 = 2;
    public static final Integer SMALL_INT_3 = 3;
    public static final Integer SMALL_INT_4 = 4;
    public static final Integer SMALL_INT_5 = 5;

    public static final Typeface defaultTypeface = Typeface.DEFAULT;

    public static ObdDetailEvent defaultDrawer = new ObdDetailEvent();

    public static Path defaultPath = new Path();

    public static final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    public static final CharSequence dynamicText = createDynamicText();

    static CharSequence createDynamicText() {
        return "dynamic_text";
    }
}
