package app.voice;

import kotlin.coroutines.Continuation;
import evrero.EvreRoIdentifier;

public interface Loader {
    /**
     * Loads by EvreRoIdentifier and returns an untyped result.
     */
    Object load(EvreRoIdentifier evreRoIdentifier, Continuation<? super Boolean> continuation);
}
