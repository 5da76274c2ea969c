/*
 * Suspend-style submission of a product ID, software version and package name through a
 * Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;

public interface RemoteSubmitter {
    Object submit(String productId, String softwareVersion, String packageName, Continuation continuation);
}
