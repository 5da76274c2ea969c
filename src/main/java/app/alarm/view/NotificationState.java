package app.alarm.view;

import app.collections.EnumEntryLists;
import app.collections.EnumEntryList;

public enum NotificationState {
    WAITING,
    USER_NOTIFIED,
    FAMILY_NOTIFIED;

    private static final EnumEntryList entries;

    static {
        // Built once at class load from values(), so it follows declaration order.
        entries = EnumEntryLists.enumEntries(values());
    }
}
