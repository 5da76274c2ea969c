/*
 * Suspend-style submission of a product ID, software version, package name and CarDescription,
 * resuming through a Continuation.
 */
package app.data.remote;

import kotlin.coroutines.Continuation;
import family.CarDescription;

public interface RemoteOptionsSubmitter {
    Object submitWithOptions(String productId, String softwareVersion, String packageName, CarDescription familyConfig, Continuation continuation);
}
