/*
 * Both methods follow the coroutine calling convention: they take a Continuation argument and
 * return Object.
 */
package app.permission;

import kotlin.coroutines.Continuation;

public interface PermissionChecker {
    Object isGranted(String permission, Continuation continuation);

    Object requestGrant(String permission, Continuation continuation);
}
