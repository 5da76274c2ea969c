package app.voice;

import kotlin.coroutines.Continuation;
import evrero.EvreRoIdentifier;

public interface Fetcher {
    /**
     * Fetches by EvreRoIdentifier and returns an untyped result.
     */
    Object fetch(EvreRoIdentifier evreRoIdentifier, Continuation<? super Boolean> continuation);
}
