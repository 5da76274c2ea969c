/*
 * The three thumb modes, Full, Thumb and Disabled, also kept as a Kotlin EnumEntries list.
 */
package app.view.modes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThumbMode {

    Full,

    Thumb,

    Disabled;

    private static final EnumEntries<ThumbMode> lookup = EnumEntriesKt.enumEntries(values());
}
