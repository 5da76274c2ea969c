/*
 * Two screens, DASHBOARD and PLAYER; entries lists them in declaration order.
 */
package evrero;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HandleScreen {

    DASHBOARD,
    PLAYER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
