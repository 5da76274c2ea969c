/*
 * Chest clip version constants, each with an explicit int code from 0 to 4 in declaration order,
 * so SS2_CHEST_CLIP_2_1 gives 2; getEntries returns the entry list built once from values().
 */
package app.commands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DongleCalraZoVersion {
    CHEST_CLIP_DEBUG(0),
    SS2_CHEST_CLIP_2_0(1),
    SS2_CHEST_CLIP_2_1(2),
    SS2_CHEST_CLIP_2_5(3),
    SS3_CHEST_CLIP(4);

    private static final EnumEntries<DongleCalraZoVersion> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int value;

    DongleCalraZoVersion(int value) {
        this.value = value;
    }

    public static EnumEntries<DongleCalraZoVersion> getEntries() {
        return ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
