/*
 * Stateless singleton home item, reachable only through INSTANCE since the constructor is private;
 * getIdentifier returns the constant 1.
 */
package com.pelrano.selterix.data.model.ui.home;

public final class HomeUiNoSeatBanner implements HomeUiItem {

    public static final int $stable = 0;
    public static final HomeUiNoSeatBanner INSTANCE = new HomeUiNoSeatBanner();
    private static final long identifier = 1;

    private HomeUiNoSeatBanner() {
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }
}
