/*
 * Routes an EvreRoIdentifier to a Destination and completes with a Boolean.
 */
package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import evrero.EvreRoIdentifier;

public interface Router {
    Object route(EvreRoIdentifier evreRoIdentifier, Destination destination, Continuation<? super Boolean> continuation);

    /**
     * PLAYER, DASHBOARD and BOTTOM_SHEET take ordinals 0 to 2. entries lists them in that order.
     */
    public enum Destination {
        PLAYER,
        DASHBOARD,
        BOTTOM_SHEET;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
