/*
 * Enumerates seatbelt states, each carrying an alert flag. UNREACHABLE and ANOTHER_PHONE_CONNECTED
 * have false, and the other seven have true.
 */
package app.dashboard;

import kotlin.enums.EnumEntries;

public enum SeatbeltStatus {
    UNREACHABLE(false),
    ANOTHER_PHONE_CONNECTED(false),
    BUCKLED(true),
    UNBUCKLED(true),
    UNBUCKLED_NOT_DRIVING(true),
    UNBUCKLED_DRIVING(true),
    BUCKLED_TOO_LONG(true),
    TEMPERATURE_COLD(true),
    TEMPERATURE_HOT(true);

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final boolean alert;

    SeatbeltStatus(final boolean alert) {
        this.alert = alert;
    }

    public boolean isAlert() {
        return alert;
    }
}
