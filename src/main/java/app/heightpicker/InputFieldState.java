/*
 * Four display modes for an input field; entries caches the constants in declaration order.
 */
package app.heightpicker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputFieldState {

    NORMAL,
    READ_ONLY,
    DISABLED,
    ERROR;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
