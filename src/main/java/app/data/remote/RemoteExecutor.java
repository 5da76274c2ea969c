/*
 * Suspend-style call taking a URL and a package name, resuming through a Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;

public interface RemoteExecutor {
    Object execute(String url, String packageName, Continuation continuation);
}
