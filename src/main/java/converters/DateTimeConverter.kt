package converters

import java.time.OffsetDateTime

/**
 * Stores OffsetDateTime columns as ISO-8601 text, so a null value stays a SQL NULL.
 */
object DateTimeConverter {
    fun fromOffsetDateTime(value: OffsetDateTime?): String? = value?.toString()

    fun toOffsetDateTime(value: String?): OffsetDateTime? = value?.let(OffsetDateTime::parse)

    fun formatDateTime(value: OffsetDateTime?): String? = fromOffsetDateTime(value)

    fun parseDateTime(value: String?): OffsetDateTime? = toOffsetDateTime(value)
}
