package app.permission;

import ag.e_2;

/**
 * Both methods return Object, so callers cast the result themselves.
 */
public interface PermissionChecker {
    Object isGranted(String permission, e_2 continuation);

    Object requestGrant(String permission, e_2 continuation);
}
