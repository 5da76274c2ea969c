/*
 * The two visibility modes, Always and WhenVisible, also kept as a Kotlin EnumEntries list.
 */
package app.view.modes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisibilityMode {

    Always,

    WhenVisible;

    private static final EnumEntries<VisibilityMode> lookup = EnumEntriesKt.enumEntries(
            values());
}
