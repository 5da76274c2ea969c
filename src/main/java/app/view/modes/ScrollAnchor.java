/*
 * The two scroll anchor positions, Start and End, also kept as a Kotlin EnumEntries list.
 */
package app.view.modes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScrollAnchor {
    Start,
    End;

    private static final EnumEntries<ScrollAnchor> lookup = EnumEntriesKt.enumEntries(
            values());
}
