/*
 * Four level states; a private entries list is built once from values().
 */
package app.ui.card;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LevelState {
    EMPTY,
    LOW,
    NORMAL,
    UNKNOWN;

    private static final EnumEntries<LevelState> entries =
            EnumEntriesKt.enumEntries(values());
}
