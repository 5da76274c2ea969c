/*
 * Converts birthdays between LocalDate and year-month-day text for the device's first configured
 * locale, using an ICU skeleton format cached per locale. Parsing tries the current locale first,
 * then every format cached earlier. Both directions go through the system default time zone at
 * start of day, so a date survives a round trip.
 */
package app.birthday

import android.content.Context
import android.icu.text.DateFormat
import app.weight.DateFormatter
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Handles parsing and formatting the birthday date.
 *
 * @param context Context to retrieve locale information when parsing & formatting dates.
 */
class BirthdayFormatter(
	private val context: Context,
) : DateFormatter {
	/**
	 * One format per locale seen so far, never evicted; its values also serve as the parse
	 * fallback list.
	 */
	private val formatCache = ConcurrentHashMap<Locale, DateFormat>(1)
	private fun getDateFormat(): DateFormat {
		val locale = getLocale()
		return formatCache.getOrPut(locale) {
			DateFormat.getInstanceForSkeleton("yyyyMd", locale)
		}
	}

	/**
	 * Takes the first configured locale, or the JVM default when the list yields null.
	 */
	private fun getLocale(): Locale = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
	/**
	 * Any parse exception becomes null, so the caller can try the fallback.
	 */
	private fun parseWithLocale(s: String): Date? = runCatching { getDateFormat().parse(s) }.getOrNull()

	// Falls back to the formats cached for previously used locales.
	private fun parseWithCachedFormats(s: String): Date? = formatCache.values.firstNotNullOfOrNull { format ->
		try {
			format.parse(s)
		} catch (e: Exception) {
			null
		}
	}

	private fun formatDate(date: LocalDate): String {
		val dateValue = Date(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
		// All whitespace is stripped, so "1 2 3" would become "123".
		return getDateFormat().format(dateValue).filterNot { it.isWhitespace() }
	}

	override fun parse(birthdayString: String): LocalDate? {
		// Blank input returns null without touching any format.
		if (birthdayString.isBlank()) return null
		val date = parseWithLocale(birthdayString) ?: parseWithCachedFormats(birthdayString)
		// Midnight in the system zone maps back to the same calendar day that formatDate encoded.
		return date?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
	}

	override fun format(birthday: LocalDate): String = formatDate(birthday)

	companion object
}
