/*
 * Lists three accessory kinds; the static block wraps values() into a Kotlin EnumEntries list.
 */
package app.alarm.view;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AccessoryType {
    SS2_CHEST_CLIP,
    SS2_DONGLE,
    SS3_CHEST_CLIP;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
