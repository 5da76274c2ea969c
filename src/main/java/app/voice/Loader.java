package app.voice;

import ag.e_2;
import evrero.EvreRoIdentifier;

public interface Loader {
    /**
     * Loads by EvreRoIdentifier and returns an untyped result.
     */
    Object load(EvreRoIdentifier evreRoIdentifier, e_2 continuation);
}
