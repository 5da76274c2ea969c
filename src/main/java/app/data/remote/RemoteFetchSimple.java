/*
 * Suspend-style fetch keyed by a single entity string, resuming through a Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;

public interface RemoteFetchSimple {
    Object fetchSimple(String entity  ,Continuation continuation);
}
