/*
 * Reads the system clock's epoch milliseconds and the default time zone ID anew on each access.
 */
package account.core

import java.time.Clock
import java.util.TimeZone

class SystemTimeSource : LocaleInfo {

    override val currentTimeMillis: Long
        get() = Clock.systemDefaultZone().millis()

    override val timeZoneId: String
        get() = TimeZone.getDefault().id
}
