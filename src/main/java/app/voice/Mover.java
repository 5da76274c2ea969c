/*
 * Moves an EvreRoIdentifier in one of two modes and completes with Unit.
 */
package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import evrero.EvreRoIdentifier;

public interface Mover {
    Object move(EvreRoIdentifier evreRoIdentifier, Mode mode, Continuation<? super Unit> continuation);

    /**
     * PLAYER is ordinal 0 and DASHBOARD_PLAYER is ordinal 1; adding or reordering constants shifts
     * these.
     */
    public enum Mode {
        PLAYER,
        DASHBOARD_PLAYER;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
