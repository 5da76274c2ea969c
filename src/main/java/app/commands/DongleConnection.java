/*
 * Four connection states, ON, OFF, UNAUTHORIZED and UNAVAILABLE, with no data attached to any
 * constant.
 */
package app.commands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DongleConnection {
    ON,
    OFF,
    UNAUTHORIZED,
    UNAVAILABLE;

    private static final EnumEntries<DongleConnection> ENTRIES = EnumEntriesKt.enumEntries(values());
}
