/*
 * Formats a LocalDate as its ISO-8601 text through toString, for the DateFormatter interface.
 */
package app.format

import app.weight.DateFormatter
import java.time.LocalDate

class BirthdayConverter : DateFormatter {
    override fun parse(birthdayString: String) = LocalDate.now()

    override fun format(birthday: LocalDate) = birthday.toString()
}
