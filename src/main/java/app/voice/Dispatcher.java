package app.voice;

import ag.e_2;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import evrero.EvreRoIdentifier;

public interface Dispatcher {
    Object dispatch(EvreRoIdentifier evreRoIdentifier, Channel channel, e_2 continuation);

    public enum Channel {
        PLAYER,
        DASHBOARD_PLAYER,
        GOOGLE_ASSISTANT;

        /**
         * Filled once from values(), which clones its array on every call.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
