/*
 * The two HTTP verbs available here; entries lists them in declaration order.
 */
package app.http;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HttpMethod {
    Get,
    Post;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
