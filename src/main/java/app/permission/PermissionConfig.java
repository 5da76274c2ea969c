/*
 * Singleton holding fixed permission settings: a full list of five permissions, a minimal list of
 * two, and a retry limit.
 */
package app.permission;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PermissionConfig {

    public static final PermissionConfig INSTANCE = new PermissionConfig();

    private static final List<Permission> fullPermissions;
    public static final int maxRetries;

    private static final List<Permission> minimalPermissions;

    public final List<Permission> getFullPermissions() {
        return fullPermissions;
    }

    public final List<Permission> getMinimalPermissions() {
        return minimalPermissions;
    }

    private PermissionConfig() {
    }

    static {
        // The minimal list holds the first two entries of the full list, in the same order;
        // neither list contains NOTIFICATIONS or SCHEDULE_EXACT_ALARM.
        fullPermissions = CollectionsKt.listOf(new Permission[] {Permission.NEARBY_DEVICES, Permission.BLUETOOTH, Permission.BATTERY_OPTIMISATION, Permission.LOCATION, Permission.BACKGROUND_LOCATION});
        minimalPermissions = CollectionsKt.listOf(new Permission[] {Permission.NEARBY_DEVICES, Permission.BLUETOOTH});
        // Because it is assigned in a static block, maxRetries is not a compile-time constant, so
        // other classes read the field at run time instead of inlining 8.
        maxRetries = 8;
    }
}
