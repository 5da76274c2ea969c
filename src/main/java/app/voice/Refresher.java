package app.voice;

import kotlin.coroutines.Continuation;
import evrero.EvreRoIdentifier;

public interface Refresher {
    /**
     * Refreshes the item identified by a EvreRoIdentifier.
     */
    Object refresh(EvreRoIdentifier evreRoIdentifier, Continuation continuation);
}
