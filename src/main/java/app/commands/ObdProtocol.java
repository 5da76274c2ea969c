/*
 * Five protocol constants with no attached data: NO_OBD_2, ICE, HYBRID, SIMULATOR and ICE_MAZDA.
 */
package app.commands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ObdProtocol {
    NO_OBD_2,
    ICE,
    HYBRID,
    SIMULATOR,
    ICE_MAZDA;

    private static final EnumEntries<ObdProtocol> ENTRIES = EnumEntriesKt.enumEntries(values());
}
