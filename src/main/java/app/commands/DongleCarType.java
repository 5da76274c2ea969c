/*
 * Seven car type constants, from standard with start-stop through to a simulator, none carrying
 * extra data.
 */
package app.commands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DongleCarType {
    STANDARD_WITH_START_STOP,
    STANDARD,
    HYBRID_WITH_PLUG,
    HYBRID,
    ELECTRIC,
    INCOMPATIBLE,
    SIMULATOR;

    private static final EnumEntries<DongleCarType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
