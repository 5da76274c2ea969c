package app.voice;

import ag.e_2;
import app.collections.a_2;
import app.collections.b_2;
import evrero.EvreRoIdentifier;

public interface Mover {
    Object move(EvreRoIdentifier evreRoIdentifier, Mode mode, e_2 continuation);

    public enum Mode {
        PLAYER,
        DASHBOARD_PLAYER;

        /**
         * Built once, so callers never pay for values() array copies.
         */
        private static final a_2 entries = b_2.a(values());
    }
}
