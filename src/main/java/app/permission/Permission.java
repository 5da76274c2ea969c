/*
 * Lists seven permission kinds; entries is built once from values() and returned by getEntries in
 * declaration order.
 */
package app.permission;

public enum Permission {
    BATTERY_OPTIMISATION,
    BLUETOOTH,
    NOTIFICATIONS,
    LOCATION,
    BACKGROUND_LOCATION,
    NEARBY_DEVICES,
    SCHEDULE_EXACT_ALARM;

    private static final kotlin.enums.EnumEntries<Permission> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Permission> getEntries() {
        return entries;
    }
}
