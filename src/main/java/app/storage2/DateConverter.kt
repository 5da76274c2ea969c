/*
 * Room type converters between LocalDate and ISO text; null maps to null both ways.
 */
package app.storage2

import androidx.room.TypeConverter
import java.time.LocalDate

/**
 * Stores dates as ISO-8601 text (yyyy-MM-dd).
 */
object DateConverter {
    /**
     * Text not in yyyy-MM-dd makes LocalDate.parse throw.
     */
    @TypeConverter
    @JvmStatic
    fun toLocalDate(value: String?): LocalDate? = value?.let(LocalDate::parse)

    @TypeConverter
    @JvmStatic
    fun fromLocalDate(date: LocalDate?): String? = date?.toString()
}
