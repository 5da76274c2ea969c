package app.voice;

import ag.e_2;
import app.collections.a_2;
import app.collections.b_2;
import evrero.EvreRoIdentifier;

public interface Launcher {
    Object launch(String str, EvreRoIdentifier evreRoIdentifier, Surface surface, e_2 continuation);

    public enum Surface {
        DASHBOARD_FAVORITES,
        PLAYER;

        /**
         * Filled once, so values() is not cloned on every access.
         */
        private static final a_2 entries = b_2.a(values());
    }
}
