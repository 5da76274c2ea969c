/*
 * Holds three two-argument function objects. Each is built once when the class loads, by d_2.c
 * from a singleton in this package, using the same key that the singleton passes to n_2.P. Only
 * titleLambda has a getter.
 */
package app.zensabex;

import S0.d_2;

import kg.p_2;

public final class ZensaBexComposables {
    private static p_2 firstPickerLambda;
    public static final ZensaBexComposables INSTANCE = new ZensaBexComposables();
    private static p_2 secondPickerLambda;
    private static p_2 titleLambda;

    static {
        titleLambda = d_2.c(-279116966, false, TitleComposable.INSTANCE);
        firstPickerLambda = d_2.c(1650023102, false, FirstPickerComposable.INSTANCE);
        secondPickerLambda = d_2.c(-1785265492, false, SecondPickerComposable.INSTANCE);
    }

    public final p_2 getTitleLambda() {
        return titleLambda;
    }

    private ZensaBexComposables() {
    }
}
