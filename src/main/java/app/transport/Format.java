package app.transport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two formats, Text and Binary. entries holds them once as a Kotlin EnumEntries list.
 */
public enum Format {
    Text,
    Binary;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
