/*
 * Four connection phases with two checks: isReady accepts only READY, while isActive also accepts
 * CONNECTED, so CONNECTING and DISCONNECTED pass neither.
 */
package app.alarm.view;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    READY,
    DISCONNECTED;

    private static final EnumEntries entries;

    public final boolean isReady() {
        return this == READY;
    }

    public final boolean isActive() {
        return this == READY || this == CONNECTED;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
