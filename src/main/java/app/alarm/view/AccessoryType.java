package app.alarm.view;

import app.collections.EnumEntryLists;
import app.collections.EnumEntryList;

public enum AccessoryType {
    SS2_CHEST_CLIP,
    SS2_DONGLE,
    SS3_CHEST_CLIP;

    private static final EnumEntryList entries;

    static {
        // Built once at class load from values(), so it follows declaration order.
        entries = EnumEntryLists.enumEntries(values());
    }
}
