package app.voice;

import ag.e_2;
import evrero.EvreRoIdentifier;

public interface Refresher {
    /**
     * Refreshes the item identified by a EvreRoIdentifier.
     */
    Object refresh(EvreRoIdentifier evreRoIdentifier, e_2 continuation);
}
