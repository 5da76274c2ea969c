/*
 * Dispatches an EvreRoIdentifier to one of three channels and completes with Unit.
 */
package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import evrero.EvreRoIdentifier;

public interface Dispatcher {
    Object dispatch(EvreRoIdentifier evreRoIdentifier, Channel channel, Continuation<? super Unit> continuation);

    /**
     * The declared order PLAYER, DASHBOARD_PLAYER, GOOGLE_ASSISTANT fixes ordinals 0 to 2.
     * Reordering changes ordinal() and compareTo.
     */
    public enum Channel {
        PLAYER,
        DASHBOARD_PLAYER,
        GOOGLE_ASSISTANT;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
