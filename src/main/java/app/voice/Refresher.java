package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import evrero.EvreRoIdentifier;

public interface Refresher {
    /**
     * Refreshes the item identified by a EvreRoIdentifier.
     */
    Object refresh(EvreRoIdentifier evreRoIdentifier, Continuation<? super Unit> continuation);
}
