/*
 * Declares a suspending fetch of the token identified by tokenId.
 */
package app.api;

import kotlin.coroutines.Continuation;

public interface TokenFetcher {
    Object fetchToken(String tokenId, Continuation<? super Object> continuation);
}
