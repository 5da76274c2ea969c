/*
 * Product model constants, each carrying a lowercase snake_case string code; for example,
 * CHEST_CLIP_2 maps to "chest_clip_2". getEntries returns the entry list built once from values().
 */
package family;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductModel {
    SOOTHING_HANDLE("soothing_handle"),
    CHEST_CLIP_2("chest_clip_2"),
    CHEST_CLIP_3("chest_clip_3"),
    SWING("swing"),
    CARINA("carina"),
    PHOENIX("phoenix"),
    LYRA("lyra");

    public static final EnumEntries<ProductModel> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ProductModel> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private ProductModel(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
