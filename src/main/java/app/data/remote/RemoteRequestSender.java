/*
 * Suspend-style request taking a product ID and a package name, resuming through a Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;

public interface RemoteRequestSender {
    Object sendRequest(String productId, String packageName, Continuation continuation);
}
