/*
 * Two region constants, US and EU, with no attached values.
 */
package app.commands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegionCode {
    US,
    EU;

    private static final EnumEntries<RegionCode> ENTRIES = EnumEntriesKt.enumEntries(values());
}
