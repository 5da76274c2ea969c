/*
 * Suspend-style call taking a device ID, a package name and a CarDescription, resuming through a
 * Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import family.CarDescription;

public interface RemoteOptionsExecutor {
    Object executeWithOptions(String deviceId, String packageName, CarDescription CarDescription, Continuation continuation);
}
