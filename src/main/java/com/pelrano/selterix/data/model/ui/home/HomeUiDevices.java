/*
 * Stateless singleton home-list item, reached through INSTANCE, whose getIdentifier always returns
 * 3, apart from the banner items' 1 and 2.
 */
package com.pelrano.selterix.data.model.ui.home;

public final class HomeUiDevices implements HomeUiItem {

    public static final int $stable = 0;
    public static final HomeUiDevices INSTANCE = new HomeUiDevices();
    private static final long identifier = 3;

    private HomeUiDevices() {
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }
}
