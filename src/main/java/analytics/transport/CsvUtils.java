/*
 * Turns one comma-separated string into a list of trimmed parts.
 */
package analytics.transport;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public abstract class CsvUtils {
    // Splits the value on commas and trims each part
    public static List<String> parseCommaSeparated(String value) {
        // Null and empty input both give an empty list, not a list holding one empty string.
        if (value == null || value.length() == 0) {
            return CollectionsKt.emptyList();
        } else {
            // A limit of 0 means no limit, and empty parts are kept, so "a, ,b" yields "a", "" and
            // "b".
            Iterable parts = StringsKt.split(value, new String[]{","}, false, 0);
            Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

            for(Object part : parts) {
                destination.add(StringsKt.trim((CharSequence)(String)part).toString());
            }

            return (List)destination;
        }
    }
}
