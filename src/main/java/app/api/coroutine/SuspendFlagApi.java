/*
 * Suspending call that switches a flag on or off, completing through the Continuation.
 */
package app.api.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendFlagApi {
    Object setEnabled(boolean isEnabled, Continuation continuation);
}
