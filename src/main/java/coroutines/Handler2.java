package coroutines;

import kotlin.coroutines.Continuation;

public interface Handler2 {
    /**
     * Continuation-passing form, so callers must accept any Object as the result.
     */
    Object handle(Continuation continuation);
}
