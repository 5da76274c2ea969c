package app.weight

import java.time.LocalDate

/**
 * Birthdays as the user reads and types them; [parse] gives null for text it cannot read.
 */
interface DateFormatter {
    fun parse(birthdayString: String): LocalDate?

    fun format(birthday: LocalDate): String
}
