package app.voice;

import ag.e_2;
import evrero.EvreRoIdentifier;

public interface Fetcher {
    /**
     * Fetches by EvreRoIdentifier and returns an untyped result.
     */
    Object fetch(EvreRoIdentifier evreRoIdentifier, e_2 continuation);
}
