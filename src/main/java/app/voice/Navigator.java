/*
 * Navigates an EvreRoIdentifier to one of three targets and completes with Unit.
 */
package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import evrero.EvreRoIdentifier;

public interface Navigator {
    Object navigate(EvreRoIdentifier evreRoIdentifier, Target target, Continuation<? super Unit> continuation);

    /**
     * These are the same three names as Dispatcher.Channel but in a different order, so ordinals
     * differ. Map between the two by name, not by ordinal.
     */
    public enum Target {
        DASHBOARD_PLAYER,
        GOOGLE_ASSISTANT,
        PLAYER;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
