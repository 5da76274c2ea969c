package app.voice;

import ag.e_2;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import evrero.EvreRoIdentifier;

public interface Mover {
    Object move(EvreRoIdentifier evreRoIdentifier, Mode mode, e_2 continuation);

    public enum Mode {
        PLAYER,
        DASHBOARD_PLAYER;

        /**
         * Built once, so callers never pay for values() array copies.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
