/*
 * Three help content kinds, a PDF manual, FAQ and video, with no data attached to any constant.
 */
package app.ui.manual;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HelpCategory {
    PDF_MANUAL,
    FAQ,
    VIDEO;

    private static final EnumEntries<HelpCategory> ENTRIES = EnumEntriesKt.enumEntries(values());
}
