/*
 * Converts OffsetDateTime values to and from ISO date-time text through one shared INSTANCE. The
 * offset is kept, so a round trip restores the same local time and offset, and null maps to null
 * in both directions.
 */
package com.pelrano.selterix.data.model.db.converter;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public final class OffsetDateTimeTypeConverter {

    public static final OffsetDateTimeTypeConverter INSTANCE = new OffsetDateTimeTypeConverter();
    private final static DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
    public static final int $stable = 8;

    private OffsetDateTimeTypeConverter() {
        super();
    }

    public final String fromOffsetDateTime(OffsetDateTime time) {
        if (time != null) {
            return time.format(formatter);
        }
        return null;
    }

    public final OffsetDateTime toOffsetDateTime(String value) {
        if (value != null) {
            // Text that has no offset throws DateTimeParseException.
            return OffsetDateTime.parse(value, formatter);
        }
        return null;
    }
}
