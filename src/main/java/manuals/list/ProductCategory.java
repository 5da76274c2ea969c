/*
 * Lists five product categories, and $ENTRIES keeps them in declaration order for Kotlin's entries
 * list.
 */
package manuals.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductCategory {
    YOUR_PRODUCTS,
    HOME_PRODUCTS,
    SENSOR_SAFE,
    CAR_SEAT_PRODUCTS,
    OTHERS;

    private static final EnumEntries<ProductCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
