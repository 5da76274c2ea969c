package app.voice;

import ag.e_2;
import evrero.EvreRoIdentifier;

public interface Resolver {
    /**
     * Resolves a EvreRoIdentifier and returns an untyped result.
     */
    Object resolve(EvreRoIdentifier evreRoIdentifier, e_2 continuation);
}
