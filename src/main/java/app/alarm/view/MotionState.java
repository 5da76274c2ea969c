/*
 * Three motion values, MOVING, STOPPED and STARTED, with a Kotlin EnumEntries list made from
 * values().
 */
package app.alarm.view;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum MotionState {
    MOVING,
    STOPPED,
    STARTED;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
