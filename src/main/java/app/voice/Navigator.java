package app.voice;

import ag.e_2;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import evrero.EvreRoIdentifier;

public interface Navigator {
    Object navigate(EvreRoIdentifier evreRoIdentifier, Target target, e_2 continuation);

    public enum Target {
        DASHBOARD_PLAYER,
        GOOGLE_ASSISTANT,
        PLAYER;

        /**
         * Filled once from values(), which clones its array on every call.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
