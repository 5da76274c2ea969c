/*
 * Suspend-style lookup by a path string, with the result delivered through a Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;

public interface RemoteByIdFetcher {
  Object fetchById(String path, Continuation continuation);
}
