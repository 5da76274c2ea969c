package app.voice;

import kotlin.coroutines.Continuation;
import evrero.EvreRoIdentifier;

public interface Resolver {
    /**
     * Resolves a EvreRoIdentifier and returns an untyped result.
     */
    Object resolve(EvreRoIdentifier evreRoIdentifier, Continuation<? super Boolean> continuation);
}
