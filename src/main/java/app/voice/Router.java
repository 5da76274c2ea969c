package app.voice;

import ag.e_2;
import app.collections.a_2;
import app.collections.b_2;
import evrero.EvreRoIdentifier;

public interface Router {
    Object route(EvreRoIdentifier evreRoIdentifier, Destination destination, e_2 continuation);

    public enum Destination {
        PLAYER,
        DASHBOARD,
        BOTTOM_SHEET;

        /**
         * Filled once from values(), which clones its array on every call.
         */
        private static final a_2 entries = b_2.a(values());
    }
}
