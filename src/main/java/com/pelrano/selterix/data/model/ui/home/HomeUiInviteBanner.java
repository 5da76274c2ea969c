/*
 * Stateless singleton home item, reachable only through INSTANCE since the constructor is private;
 * getIdentifier returns the constant 2.
 */
package com.pelrano.selterix.data.model.ui.home;

public final class HomeUiInviteBanner implements HomeUiItem {

    public static final int $stable = 0;
    public static final HomeUiInviteBanner INSTANCE = new HomeUiInviteBanner();
    private static final long identifier = 2;

    private HomeUiInviteBanner() {
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }
}
