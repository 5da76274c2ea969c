/*
 * Two-level enum, NORMAL or LOW, holding nothing beyond each constant's name and ordinal.
 */
package app.commands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DongleLevel {
    NORMAL,
    LOW;

    private static final EnumEntries<DongleLevel> ENTRIES = EnumEntriesKt.enumEntries(values());
}
