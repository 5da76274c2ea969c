/*
 * Converts LocalDate values to and from ISO-8601 text through one shared INSTANCE; null maps to
 * null in both directions.
 */
package com.pelrano.selterix.data.model.db.converter;

import java.time.LocalDate;

public final class LocalDateTypeConverter {

    public static final int $stable = 0;
    public static final LocalDateTypeConverter INSTANCE = new LocalDateTypeConverter();

    private LocalDateTypeConverter() {
        super();
    }

    public final String fromLocalDate(LocalDate date) {
        if (date != null) {
            return date.toString();
        }
        return null;
    }

    public final LocalDate toLocalDate(String value) {
        if (value != null) {
            // Malformed text throws DateTimeParseException instead of returning null.
            return LocalDate.parse(value);
        }
        return null;
    }
}
