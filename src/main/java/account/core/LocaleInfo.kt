package account.core

/**
 * The device clock and time zone, as the account API sends them.
 */
interface LocaleInfo {
    val currentTimeMillis: Long

    /** The IANA id of the device's time zone, e.g. Europe/Prague. */
    val timeZoneId: String
}
