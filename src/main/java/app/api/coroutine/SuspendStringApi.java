/*
 * Suspending request taking a username; returns the result or a suspension marker.
 */
package app.api.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendStringApi {

    Object request(String username, Continuation continuation);
}
