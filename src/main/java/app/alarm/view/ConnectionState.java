package app.alarm.view;

import app.collections.EnumEntryLists;
import app.collections.EnumEntryList;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    READY,
    DISCONNECTED;

    private static final EnumEntryList entries;

    public final boolean isReady() {
        return this == READY;
    }

    /**
     * CONNECTED and READY both count as active, but only READY counts as ready.
     */
    public final boolean isActive() {
        return this == READY || this == CONNECTED;
    }

    static {
        entries = EnumEntryLists.enumEntries(values());
    }
}
