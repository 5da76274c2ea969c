/*
 * Suspending lookup keyed by one string, finishing through the supplied Continuation.
 */
package app.api.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendLookupApi {

    Object lookup(String param, Continuation continuation);
}
