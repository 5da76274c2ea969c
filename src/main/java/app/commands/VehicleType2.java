package app.commands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Constants carry no value field, so reordering them changes their ordinal() values.
 */
public enum VehicleType2 {
    STANDARD_WITH_START_STOP,
    STANDARD,
    HYBRID_WITH_PLUG,
    HYBRID,
    ELECTRIC,
    INCOMPATIBLE,
    SIMULATOR;

    private static final EnumEntries<VehicleType2> ENTRIES = EnumEntriesKt.enumEntries(values());
}
